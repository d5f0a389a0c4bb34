/*
 * Shows a draggable grid of profile photos in which position 0 is the main photo and entries with
 * an empty URL act as add slots. Each photo can carry review-state badges, an upload-progress
 * label and a delete button. Deleting asks for confirmation in a dialog hosted by the given
 * fragment's child manager. After confirmation the list is trimmed or refilled and the registered
 * observer is notified. Taps on the edit icon and on the image go out through the base adapter's
 * child-click mechanism.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.dialogs.DialogTipSureCancel;

import java.util.List;
import java.util.Locale;

public class AdapterProfileImageAdd extends BaseItemDraggableAdapter<ImageAddInfo, BaseViewHolder> {


    private Fragment mFragment;

    public AdapterProfileImageAdd(List<ImageAddInfo> data, Fragment fragment) {
        super(R.layout.layout_personal_edit_avatar_item, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageAddInfo item) {

        //0 未审核 1审核中 2审核通过 3审核未通过
        int avatar_status = item.getAvatar_status();
        // An empty URL marks an add slot, so the photo and both review badges are hidden and the
        // upload icon is shown.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.ivImage, false);
            ImageView iv = helper.getView(R.id.ivUploadImage);
            iv.setImageResource(R.drawable.ic_profile_image_add);
            helper.setGone(R.id.ivImageAudit,false);
            helper.setGone(R.id.ivImageRejected,false);

        } else {
            helper.setGone(R.id.ivImage, true);
            // Only status 1 shows the in-review badge and only status 3 shows the rejected badge;
            // statuses 0 and 2 show neither.
            helper.setGone(R.id.ivImageAudit, avatar_status == 1);
            helper.setGone(R.id.ivImageRejected,avatar_status == 3);

            if (item.getUrl().startsWith("http")) {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                Glide.with(mContext)
                        .load("file://" + item.getUrl())
                        .centerCrop()
                        .into((ImageView) helper.getView(R.id.ivImage));
            }

        }
        // The first slot is the main photo: when filled it shows the selected and edit marks, and
        // it is never deletable.
        if (helper.getAdapterPosition() == 0) {
            if (TextUtils.isEmpty(item.getUrl())) {
                helper.setGone(R.id.ivSelected, false);
                helper.setGone(R.id.ivEdit, false);
            } else {
                helper.setGone(R.id.ivSelected, true);
                helper.setGone(R.id.ivEdit, true);
            }
            // setVisible hides with INVISIBLE rather than GONE, so the delete button keeps its
            // space in the layout.
            helper.setVisible(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.ivSelected, false);
            helper.setGone(R.id.ivEdit, false);
            if (TextUtils.isEmpty(item.getUrl())) {
                helper.setVisible(R.id.ivDelete, false);
            } else {
                helper.setVisible(R.id.ivDelete, true);
            }
        }
        // Status 1 means uploading, and progress is a fraction, so 0.456 is shown as "45.6%";
        // Locale.US keeps the decimal point.
        if (item.getStatus() == 1) {
            helper.setGone(R.id.tvUploadProgress, true);
            helper.setText(R.id.tvUploadProgress, String.format(Locale.US, "%.1f%%", item.getProgress() * 100.0F));
        } else {
            helper.setGone(R.id.tvUploadProgress, false);
        }
        helper.addOnClickListener(R.id.ivEdit);
        helper.addOnClickListener(R.id.ivImage);
        // The position is read at click time rather than bind time, so it follows rows that moved
        // after binding.
        helper.getView(R.id.ivDelete).setOnClickListener((View view) -> {
            showConfirmDialog(helper.getAdapterPosition());
        });
    }


    private void showConfirmDialog(int position) {
        DialogTipSureCancel dialog = DialogTipSureCancel.newInstance(ContextHelper.getString(R.string.profile_edit_delete_image));
        dialog.setConfirmClickListener(() -> {
            // Removes the tapped entry; if only one entry then remains, it is removed as well and
            // the list ends up empty.
            remove(position);
            if(getItemCount() == 1) {
                remove(0);
            }

            // With six entries left and the sixth holding a photo, no add slot exists, so a blank
            // entry is appended to offer one again.
            if (getItemCount() == 6 && !TextUtils.isEmpty(getItem(5).getUrl())) {
                addData(new ImageAddInfo());
            }
            // The observer runs only after the list has been adjusted, so it sees the final
            // contents.
            if (mObserver != null) {
                mObserver.observer();
            }
        });
        FragmentAddUtils.addFragmentDialog(mFragment.getChildFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    /**
     * Missing items and add slots report type 2, and filled photos report type 1.
     */
    @Override
    public int getItemViewType(int position) {
        final ImageAddInfo item = getItem(position);
        if (item == null) {
            return 2;
        } else {
            return TextUtils.isEmpty(getItem(position).getUrl()) ? 2 : 1;
        }
    }

    /**
     * Optional callback that runs after each confirmed deletion.
     */
    private IObserver mObserver;

    public interface IObserver {
        void observer();
    }

    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }
}
