/*
 * Drives the profile editing screen: it shows nickname, birthday, gender, nationality, occupation,
 * about text, five tag rows and a three-column grid of up to six profile images, and sends every
 * change through a PersonalEditContract presenter. initControls builds the presenter, which
 * registers itself through setPresenter, and init wires the image grid and click handlers, then
 * asks the presenter for the user, the labels and the edit tasks, whose results come back through
 * the bind callbacks. Edits are written into the shared _editProfile, into row tags and into
 * currentGender. getUpdatedEditor merges those values and the adapter's image list back into the
 * profile before it is applied locally and posted. Image picking, upload progress, upload success
 * and upload failure arrive as separate callbacks that swap local file paths for uploaded urls in
 * the adapter's list.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileImageAdd;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoTaskModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.controllers.ControllerEditLocation;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ModelBirthdayDate;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogEditDate;
import com.daltador.alive.ui.dialogs.DialogEditGender;
import com.daltador.alive.ui.dialogs.DialogEditModify;
import com.daltador.alive.ui.dialogs.DialogEditTag;
import com.daltador.alive.ui.dialogs.DialogGenderSelect;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEditContract;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalEditPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityEditModify;
import com.daltador.alive.ui.personal_center.view.EditAvatarLayout;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;
import com.daltador.chat.helpers.ChatTime;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 编辑资料
 */

public class FragmentPersonalEdit extends HPLifecycleFragment implements PersonalEditContract.View, View.OnClickListener,
        EditAvatarLayout.IconClickListener, BaseQuickAdapter.OnItemClickListener
{
    /**
     * Event ids given to BottomSheetMenuDialog and matched again in onMenuItemSelected; the same
     * three values serve both the replace menu on an image's edit icon and the add menu on the
     * empty tile.
     */
    private static final int MENU_CAMERA            = 0;
    private static final int MENU_GALLERY 			= 1;
    private static final int MENU_GIF 			    = 2;
    /**
     * 当前国籍
     */
    private String currentCountry;
    //avatars
    private RecyclerView mRecyclerView;
    /**
     * Rebuilt by getUpdatedEditor from the adapter items that have a url, posted together with the
     * profile, and kept across state loss under the "List" key.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Its data list holds the images in display order, with index 0 as the first image, followed
     * by a blank item with no url that acts as the add tile while there are fewer than six images.
     */
    private AdapterProfileImageAdd mAdapter;
    /**
     * 首图  展示用
     */
    private String currentAvatarUrl;
    private ImageView ivBack;
    private ControlTextView tvSave;

    /**
     * Assigned only in setPresenter; initSaveState, init and most handlers call it without a null
     * check, so it has to be set before they run.
     */
    private PersonalEditContract.Presenter mPresenter;
    private FragmentActivity fragmentActivity;
    /**
     * Editor over the account profile; the edit callbacks write accepted values into it, and
     * updateOriginalData replaces it with the merged result of getUpdatedEditor.
     */
    private EditorProfile _editProfile;
    private DialogView _dialogView;
    private DialogContainer _dialog;

    /**
     * Null until bindSelf delivers the server copy of the user; the nationality and gender click
     * handlers do nothing while it is null.
     */
    private UserSelfModule mSelfModule;
    /**
     * Non-null while a bottom-sheet image menu exists; cleared in onMenuClosed or when show
     * throws.
     */
    private BottomSheetMenuDialog  mMenuSheetDialog;

    private EditProfileItem epiNickName;
    private EditProfileItem epiBirthday;
    private EditProfileItem epiGender;
    private EditProfileItem epiNationality;
    private EditProfileItem epiOccupation;
    private TextView epiSign;
    private LinearLayout pnlValues;

    private EditProfileItem epiTagTarget;
    private EditProfileItem epiTagWork;
    private EditProfileItem epiTagInterest;
    private EditProfileItem epiTagGame;
    private EditProfileItem epiTagSport;
    /**
     * Position i holds the row for parent label id i + 1 (target 1, work 2, interest 3, game 4,
     * sport 5); bindUserLabel and the editTag calls in onClick both depend on this order.
     */
    private List<EditProfileItem> epiTagItems;

    /**
     * Reward hints for the edit tasks with info types 1 to 4; bindUserInfoEditTask shows or hides
     * each one.
     */
    private TextView tvEditTask1;
    private TextView tvEditTask2;
    private TextView tvEditTask3;
    private TextView tvEditTask4;

    /**
     * Gender chosen on this screen; getUpdatedEditor copies it into the profile when it differs,
     * and a value of 0 routes a gender tap to the first-time selection dialog instead of
     * DialogEditGender.
     */
    private int currentGender;

    /**
     * Built once in editGender and reused on later taps.
     */
    private DialogGenderSelect mDialogGenderSelect;
    /**
     * Whether the user's role may use a GIF avatar, read from PowerConfig in bindSelf; when true
     * both image menus gain the GIF entry.
     */
    private Boolean isGif = false;
    private boolean isChoose = false;
    /**
     * Snapshot of the adapter list taken when a drag starts, so a rejected reorder can put the
     * previous order back.
     */
    private List<ImageAddInfo> originalData;
    /**
     * Kept as a field so uploadImageFinished can enable dragging again after chooseImage turned it
     * off.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * The bundle becomes the fragment's arguments; displayOriginalData later reads the
     * "PersonalUserNationality" string from it.
     */
    public static FragmentPersonalEdit newInstance(Bundle bundle)
    {
        FragmentPersonalEdit fragment = new FragmentPersonalEdit();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_edit;
    }

    @Override
    protected void initControls(View view) {
        // With no activity or no account environment the method returns before any view is looked
        // up or any presenter is created.
        this.fragmentActivity = this.getActivity();
        if (this.fragmentActivity == null) {
            return;
        }

        final IHPAccountEnvironment environment = this.getEnvironment();
        if (environment == null) {
            return;
        }
        this.ivBack = view.findViewById(R.id.ivBack);
        this.tvSave = view.findViewById(R.id.tvSave);
        this.epiNickName = view.findViewById(R.id.epiNickName);
        this.epiBirthday = view.findViewById(R.id.epiBirthday);
        this. epiGender = view.findViewById(R.id.epiGender);
        this.epiNationality = view.findViewById(R.id.epiNationality);
        this.epiTagTarget = view.findViewById(R.id.epiTagTarget);
        this.epiTagWork = view.findViewById(R.id.epiTagWork);
        this.epiTagInterest = view.findViewById(R.id.epiTagInterest);
        this.epiTagGame = view.findViewById(R.id.epiTagGame);
        this.epiTagSport = view.findViewById(R.id.epiTagSport);
        this.epiTagItems = new ArrayList<>();
        this.epiTagItems.add(this.epiTagTarget);
        this.epiTagItems.add(this.epiTagWork);
        this.epiTagItems.add(this.epiTagInterest);
        this.epiTagItems.add(this.epiTagGame);
        this.epiTagItems.add(this.epiTagSport);

        this.tvEditTask1 = view.findViewById(R.id.tvEditTask1);
        this.tvEditTask2 = view.findViewById(R.id.tvEditTask2);
        this.tvEditTask3 = view.findViewById(R.id.tvEditTask3);
        this.tvEditTask4 = view.findViewById(R.id.tvEditTask4);

        this.epiOccupation = view.findViewById(R.id.epiOccupation);
        // The occupation row is hidden at once, yet its text is still filled in
        // displayOriginalData and merged into the profile by getUpdatedEditor.
        this.epiOccupation.setVisibility(View.GONE);
        this.epiSign = view.findViewById(R.id.epiSign);
        this.pnlValues = view.findViewById(R.id.pnlValues);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Three columns, so the six image slots fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Starts from the account held by the environment; bindSelf and the edit callbacks later
        // change this editor in place.
        this._editProfile = HPAccountManager.edit(environment.getAccount());

        // Upload settings handed to the presenter: the account environment, this fragment, its
        // activity as context, and a type value of 1 passed through unchanged.
        final ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(environment)
                .fragment(this)
                .context(this.fragmentActivity)
                .type(1)
                .builder();

        // the presenter registers itself through setPresenter
        new PersonalEditPresent(this, config, this.getEnvironment());
        // Must come after the constructor line, because only the constructor, through
        // setPresenter, assigns mPresenter.
        this.mPresenter.initOriginalData();
    }

    @Override
    protected void initSaveState(Bundle savedInstanceState) {
        // Reads back what onSaveInstanceState wrote under the same "List" and "avatar" keys, and
        // lets the presenter pull its own entries from the bundle through onSaveData.
        super.initSaveState(savedInstanceState);
        if (savedInstanceState != null){
            urlList = savedInstanceState.getStringArrayList("List");
            currentAvatarUrl = savedInstanceState.getString("avatar");
            this.mPresenter.onSaveData(savedInstanceState);
        }
    }

    @Override
    protected void init() {

        // The adapter starts empty; bindSelf later replaces its data with the server image list
        // plus the add tile.
        mAdapter = new AdapterProfileImageAdd(new ArrayList<>(),this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        // The drag callback ties the touch helper to the adapter so that a drag reorders its data
        // list; enableDragItem then makes the ivImage view the drag handle with long-press
        // dragging turned on.
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        //拖拽事件
        mAdapter.enableDragItem(itemTouchHelper, R.id.ivImage, true);
        //条目点击
        mAdapter.setOnItemClickListener(this);
        //拖拽监听
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //拖动开始,保存原始数据
                saveOriginalData(mAdapter.getData());
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The new order is sent only when the item now in position 0 has avatar status 2;
                // otherwise a toast is shown and the snapshot taken in onItemDragStart is put
                // back. For example, dragging an image whose status is 1 into position 0 restores
                // the order held before the drag.
                if (mAdapter.getData().get(0).getAvatar_status() == 2){
                    //请求接口排序
                    mPresenter.sortImage(mAdapter.getData());
                }else{
                    ContextHelper.showToast(R.string.waiting_for_review, Toast.LENGTH_SHORT);
                    //还原原始数据
                    resetToOriginalState();
                }

            }
        });

        // Whenever the adapter reports a change through its observer, the whole current list goes
        // to the presenter's editImage.
        mAdapter.setObserver(new AdapterProfileImageAdd.IObserver() {
            @Override
            public void observer() {
                mPresenter.editImage(mAdapter.getData());
            }
        });

        //子控件点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                if (id == R.id.ivEdit) {
                    // The edit icon opens a replace menu for item i: camera and gallery pass false
                    // as the second argument, while the add menu in onItemClick passes true; the
                    // GIF entry passes true and false in both menus.
                    mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener()
                    {
                        @Override
                        public void onMenuItemSelected(int event) {
                            switch (event) {

                                case MENU_CAMERA:
                                    mPresenter.takePhoto(i,false);
                                    break;
                                case MENU_GALLERY:
                                    mPresenter.chooseImage(i,false,true);
                                    break;
                                case MENU_GIF:
                                    mPresenter.chooseImage(i,true,false);
                                    break;
                            }
                        }

                        @Override
                        public void onMenuClosed() {
                            mMenuSheetDialog = null;
                        }
                    });
                    // The GIF entry is offered only when bindSelf found the user's role allowed to
                    // use it.
                    if (isGif){
                        mMenuSheetDialog.addMenuItem(
                                MENU_GIF,
                                R.drawable.ic_chat_gallery,
                                ContextHelper.getString(R.string.edit_is_gif));

                    }
                    mMenuSheetDialog.addMenuItem(
                            MENU_CAMERA,
                            R.drawable.ic_chat_camera,
                            ContextHelper.getString(R.string.camera));
                    mMenuSheetDialog.addMenuItem(
                            MENU_GALLERY,
                            R.drawable.ic_chat_gallery,
                            ContextHelper.getString(R.string.gallery));

                    // If show throws, the reference is dropped and the error logged, so the next
                    // tap builds a new menu.
                    try {
                        mMenuSheetDialog.show(FragmentPersonalEdit.this.getActivity() );
                    } catch (Exception ex) {
                        mMenuSheetDialog = null;
                        LogWriter.e(ex);
                    }
                } else if (id == R.id.ivImage) {
                    // 把当前图片设为首图
                    ImageAddInfo imageAddInfo = mAdapter.getItem(i);
                    // Only a real image after the first, with a url and avatar status 2, is moved
                    // to the front, by swapping it with item 0. Example with [A, B, C] and i = 2:
                    // removing C gives [A, B], removing A gives [B], inserting C at 0 gives [C,
                    // B], inserting A at 2 gives [C, B, A].
                    if (i > 0 && !TextUtils.isEmpty(imageAddInfo.getUrl()) && imageAddInfo.getAvatar_status() == 2){

                        imageAddInfo = mAdapter.getData().remove(i);
                        ImageAddInfo previousFirst = mAdapter.getData().remove(0);
                        mAdapter.getData().add(0, imageAddInfo);
                        mAdapter.getData().add(i, previousFirst);
                        // Only the two swapped positions changed, so only they are redrawn before
                        // the new order is sent.
                        mAdapter.notifyItemChanged(0);
                        mAdapter.notifyItemChanged(i);
                        mPresenter.sortImage(mAdapter.getData());
                    }
                }

            }
        });

        // Every row click goes to onClick, which tells the rows apart by view id.
        this.ivBack.setOnClickListener(this);
        this.tvSave.setOnClickListener(this);
        this.epiBirthday.setOnClickListener(this);
        this.epiNickName.setOnClickListener(this);
        this.epiSign.setOnClickListener(this);
        this.epiOccupation.setOnClickListener(this);
        this.epiGender.setOnClickListener(this);
        this.epiNationality.setOnClickListener(this);
        this.epiTagTarget.setOnClickListener(this);
        this.epiTagWork.setOnClickListener(this);
        this.epiTagInterest.setOnClickListener(this);
        this.epiTagGame.setOnClickListener(this);
        this.epiTagSport.setOnClickListener(this);

        // These three requests run after the adapter exists, because bindSelf writes the image
        // list into it.
        this.mPresenter.getSelf();
        this.mPresenter.getUserLabelSelf();
        this.mPresenter.getUserInfoTask(0);
    }


    @Override
    protected void onResumeWithAccount(final IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
    }

    /**
     * 设置默认值
     */
    @Override
    public void displayOriginalData()
    {
        // Fills every row from _editProfile and the fragment arguments; the tags set here are what
        // getUpdatedEditor later reads.
        this.epiNickName.setEpiText(_editProfile.getFirstName());

        try
        {
            String userBirthday = _editProfile.getUserBirthday();
            // The stored birthday is padded to the full "date time.millis" form before parsing: a
            // 10-character "yyyy-MM-dd" value gets " 00:00:00.000" and a 19-character value with
            // seconds gets ".000", both giving 23 characters; other lengths are parsed as they
            // are.
            if (TextUtils.isEmpty(userBirthday) == false) {
                if (userBirthday.length() == 10) {
                    userBirthday += " 00:00:00.000";
                } else if (userBirthday.length() == 19) {
                    userBirthday += ".000";
                }
                // A ParseException from ChatTime.toDate lands in the catch below, which empties
                // the row text.
                Date date = ChatTime.toDate(userBirthday);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // Calendar.MONTH is zero-based, so the tag holds months 0 to 11, the same form
                // updateBirthDate and getUpdatedEditor use.
                final ModelBirthdayDate mbd = new ModelBirthdayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                this.epiBirthday.setEpiText(mbd.toLongString());
                this.epiBirthday.setTag(mbd);
            }
        }
        catch (ParseException e)
        {
            this.epiBirthday.setEpiText("");
            e.printStackTrace();
        }

        // Any gender other than male or female hides the icon and shows the fill-out prompt.
        final Common.EGender egender = Common.EGender.fromInt(this._editProfile.getGender());

        if (egender == Common.EGender.MALE)
        {
            this.epiGender.setEpiIvLogo(R.drawable.ic_male);
            this.epiGender.setEpiText(ContextHelper.getString(R.string.male));
        }
        else if (egender == Common.EGender.FEMALE)
        {
            this.epiGender.setEpiIvLogo(R.drawable.ic_female);
            this.epiGender.setEpiText(ContextHelper.getString(R.string.female));
        }
        else
        {
            this.epiGender.getIvLogo().setVisibility(View.GONE);
            this.epiGender.setEpiText(ContextHelper.getString(R.string.please_fill_out));
        }
        // currentGender starts from the profile so getUpdatedEditor sees no change until the user
        // picks a gender.
        this.currentGender = egender.getValue();

        // Nationality comes from the arguments rather than from _editProfile, and becomes the
        // starting currentCountry.
        final String nationality = getArguments().getString("PersonalUserNationality");
        this.currentCountry = nationality;

        // The country catalog may come back from getModel at once, through the callback, or both;
        // setCountry runs in each case, and a failure leaves the row as it was.
        final CountryService service = CatalogsService.getService(CountryService.class);
        final IModelCatalogs model = service.getModel(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(final IModelCatalogs response) {
                setCountry(response.getItems(), nationality, epiNationality);
            }
            @Override
            public void onFailure(final Throwable error) {
            }
        });

        if (model != null) {
            setCountry(model.getItems(), nationality, epiNationality);
        }
        this.epiOccupation.setEpiText(this._editProfile.getOccupation());
        this.epiSign.setText(this._editProfile.getAbout());
    }

    /**
     * 设置国家
     * @param list
     * @param nationality
     * @param item
     */
    private void setCountry(List<ICatalogModel> list, String nationality, EditProfileItem item) {
        // currentCountry takes the given code even when no catalog entry matches, so an unknown
        // but non-empty code still counts as a set nationality in onClick.
        this.currentCountry = nationality;
        // On a short-name match the row shows the country's round flag through Glide and its name,
        // and keeps the ModelCountry as its tag for getUpdatedEditor; an empty code or no match
        // hides the icon, shows the fill-out prompt and leaves any earlier tag in place.
        if(!StringHelper.isEmpty(nationality)) {
            final ICatalogModel model = Functions.find(list,
                    country -> ((ModelCountry) country).getShortName().equals(nationality));

            if (model != null) {
                item.getIvLogo().setVisibility(View.VISIBLE);
                Glide.with(this).load(((ModelCountry) model).getItem().getCircleImage()).into(item.getIvLogo());
                item.setEpiText(model.getName());
                item.setTag(model);
            }
            else{
                item.getIvLogo().setVisibility(View.GONE);
                item.setEpiText(ContextHelper.getString(R.string.please_fill_out));
            }

        } else {
            item.getIvLogo().setVisibility(View.GONE);
            item.setEpiText(ContextHelper.getString(R.string.please_fill_out));
        }
    }

    /**
     * Shows the first-time gender picker with male preselected; the callback is bound again on
     * every call, so the reused dialog always reports to this fragment.
     */
    private void editGender()
    {
        if (this.mDialogGenderSelect == null) {
            this.mDialogGenderSelect = DialogGenderSelect.newInstance(1);
        }

        // Only male and female change the row label, but any returned value updates currentGender
        // and, when it differs, the profile before the presenter is asked to save.
        this.mDialogGenderSelect.setData(Common.EGender.MALE, gender -> {
            if (gender == Common.EGender.MALE)
            {
                epiGender.setEpiIvLogo(R.drawable.ic_male);
                epiGender.setEpiText(ContextHelper.getString(R.string.male));
            }
            else if (gender == Common.EGender.FEMALE)
            {
                epiGender.setEpiIvLogo(R.drawable.ic_female);
                epiGender.setEpiText(ContextHelper.getString(R.string.female));
            }
            currentGender = gender.getValue();
            final int fInitGender =  _editProfile.getGender();
            if (fInitGender != this.currentGender) {
                _editProfile.setGender(this.currentGender);
            }
            mPresenter.updateOriginalData(_editProfile);
        });
        // Added to the child fragment manager under a fixed tag.
        FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), this.mDialogGenderSelect, "dialog_gender_select");
    }

    private void editLocation(final ControllerEditLocation.EditCountryType controlType,
                              EditProfileItem item)
    {
        // The keyboard is hidden first so it does not stay over the picker dialog.
        this.hideKeyboard();

        final ControllerEditLocation controller = new ControllerEditLocation(this.getContext(), getEnvironment(), controlType, new ControllerEditLocation.IControllerEditLocationCallback() {
            @Override
            public void save(final ModelCountry model, final ControllerEditLocation.EditCountryType type, final View view) {
                // Only the nationality type updates the row: the ModelCountry becomes the tag, its
                // flag and name are shown, and currentCountry takes its short name so the next tap
                // applies the change-date rule.
                if (type == ControllerEditLocation.EditCountryType.NATIONALITY) {
                    currentCountry = model.getShortName();
                    item.setTag(model);
                    item.getIvLogo().setVisibility(View.VISIBLE);
                    Glide.with(FragmentPersonalEdit.this).load(model.getItem().getCircleImage()).into(item.getIvLogo());
                    item.setEpiText(model.getName());
                    mPresenter.updateOriginalData(_editProfile);
                }
                // Every save ends in close, which cancels the menu dialog.
                this.close();
            }

            @Override
            public void close() {
                cancelMenuDialog();
            }
        });

        // The picker's view is shown in the menu dialog with the bundle from getDialogConfig.
        this.showMenuDialog(controller.getView(), this.getDialogConfig());
    }

    /**
     * Bundle with "State" set to 3, passed as the menu dialog configuration.
     */
    private Bundle getDialogConfig() {
        final Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    @Override
    public void updateBirthDate()
    {

        // Nothing opens while _dialog is set.
        if (this._dialog != null) {
            return;
        }

        final EditorProfile editProfile = HPAccountManager.edit(this.getAccount().getProfile());
        // When the profile carries verify flag 8 the birthday cannot be changed: an alert is shown
        // on the current activity, or nothing happens if there is none, and no picker opens.
        if (ProfileExtensions.hasVerifyFlag(editProfile, 8)) {
            final Activity activity = ContextHelper.getApplication().getCurrentActivity();
            if(activity == null) {
                return;
            }
            Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.about_age_verified),
                    ContextHelper.getString(R.string.ok),
                    null, null, null, null, null);
            return;
        }

        this.hideKeyboard();

        // The picker starts at the date tagged on the row, or at the fixed default below when no
        // birthday has been parsed.
        ModelBirthdayDate item;
        if (this.epiBirthday.getTag() != null)
        {
            item = (ModelBirthdayDate) this.epiBirthday.getTag();
        } else {
            item = new ModelBirthdayDate(1990, 0, 1);
        }

        // Looking the picker up by its tag keeps a second tap from stacking another one.
        final DialogEditDate fragmentBirthday = (DialogEditDate) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogEditDate");
        if (fragmentBirthday == null) {
            final DialogEditDate fragment = DialogEditDate.newInstance(item.getYear(), item.getMonth(), item.getDay());
            fragment.setObserver((year, month, day) -> {
                // The month the picker returns is treated as one-based and shifted down to match
                // the zero-based tag, so a returned 5 is stored as 4, which Calendar reads as May.
                final ModelBirthdayDate selected = new ModelBirthdayDate(year, month - 1, day);
                epiBirthday.setTag(selected);
                epiBirthday.setEpiText(selected.toLongString());
                mPresenter.updateOriginalData(_editProfile);
            });

            FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), fragment, "DialogEditDate");
        }
    }

    @Override
    public void updateOriginalData(EditorProfile editorProfile)
    {
        // Merges the screen's values into the given editor, applies it to the local account, turns
        // progress on and posts it with the url list that getUpdatedEditor has just rebuilt;
        // dismissProgress turns progress off again.
        _editProfile = getUpdatedEditor(editorProfile);
        HPAccountManager.applyLocal(_editProfile);

        this.progress(true);

        this.mPresenter.postInfo(_editProfile,urlList);
    }

    /**
     * 设置更新的值
     * @param editorProfile
     * @return EditorProfile
     */
    private EditorProfile getUpdatedEditor(final EditorProfile editorProfile)
    {
        // Copies the screen values into the editor, each only when it differs from what the editor
        // already holds.
        final String nickname = this.epiNickName.getEpiText();

        // A nickname is taken only when it is non-empty, passes BannedWords.isContainsHelloPal and
        // differs from the current first name; otherwise the old name stays.
        if(!StringHelper.isEmpty(nickname) && !BannedWords.isContainsHelloPal(nickname) && !nickname.equals(editorProfile.getFirstName())) {
            editorProfile.setFirstName(nickname);
        }

        if(!this.epiSign.getText().equals(editorProfile.getAbout())) {
            editorProfile.setAbout(this.epiSign.getText().toString());
        }

        // The birthday is written only when the row carries a tag, that is after a parse or a
        // pick.
        Object tag = this.epiBirthday.getTag();
        if (tag != null)
        {
            ModelBirthdayDate item = (ModelBirthdayDate) tag;
            final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The picked date is set at midnight UTC, so the UTC conversion keeps the same day.
            calendar.clear();
            calendar.set(item.getYear(), item.getMonth(), item.getDay());
            String utcDate = ChatTime.getUtcDate(calendar.getTime());
            // Everything from the first "." onward is cut off, so a value such as "1990-05-20
            // 00:00:00.000" is sent as "1990-05-20 00:00:00".
            if (utcDate.contains(".")) {
                utcDate = utcDate.substring(0, utcDate.indexOf("."));
            }
            editorProfile.setUserBirthday(utcDate);
        }

        // The nationality tag is the ModelCountry set by setCountry or by the location picker.
        if (this.epiNationality.getTag() != null)
        {
            final String shortName = ((ModelCountry) this.epiNationality.getTag()).getShortName();

            if (!editorProfile.getNationality().equals(shortName))
            {
                editorProfile.setNationality(shortName);
            }
        }

        if (!editorProfile.getOccupation().equals(this.epiOccupation.getEpiText())) {
            editorProfile.setOccupation(this.epiOccupation.getEpiText());
        }
        int gender = editorProfile.getGender();
        if (gender != currentGender){
            editorProfile.setGender(currentGender);
        }
        // Items without a url, such as the add tile, are skipped, so urlList holds only real
        // images in display order.
        urlList.clear();
        for (ImageAddInfo imageAddInfo : mAdapter.getData()){
            if (!TextUtils.isEmpty(imageAddInfo.getUrl()))
                urlList.add(imageAddInfo.getUrl());
        }
        // The first image becomes the avatar: urls starting with "http" are used as they are, any
        // other value is treated as a key and prefixed with the AliYun base from
        // ShareSettingHelper, so a key "a/b.jpg" becomes base + "a/b.jpg".
        if (urlList != null && urlList.size() > 0){
            if (urlList.get(0).startsWith("http")){
                currentAvatarUrl = urlList.get(0);
            }else{
                currentAvatarUrl = ShareSettingHelper.getInstance().getAliYun() + urlList.get(0);
            }
        }
        // With no images, currentAvatarUrl keeps whatever value it had, for example one restored
        // from saved state.
        if (currentAvatarUrl != null){
            editorProfile.setAvatar(currentAvatarUrl);
        }
        // The avatar list uses the same prefix rule, with zeros for the other three Avatar values,
        // and replaces the profile's list only when equals reports the two lists as different.
        List<Avatar> list = new ArrayList<>();
        for (int i = 0;i < urlList.size();i++){
            String url = urlList.get(i);
            if (url.startsWith("http")){

                list.add(new Avatar(url,0,0,0));
            }else {
                list.add(new Avatar(ShareSettingHelper.getInstance().getAliYun() + url, 0, 0, 0));
            }
        }
        if (!editorProfile.getAvatars().equals(list)){
            editorProfile.setAvatars(list);
        }

        return editorProfile;
    }

    @Override
    public void displayNowData()
    {

    }

    /**
     * 数据源改变  选择图片后
     * @param path     path
     * @param index    pos
     * @param isAdd    是否新增
     */
    @Override
    public void chooseImage(File path, int index,boolean isAdd) {
        // Places a picked local file in the grid with status 1 and progress 0, either as a new
        // image or in place of the item at index.
        TagCont.TagLog.i(" ",getClass(),"path = " + path.getPath());
        TagCont.TagLog.i(" ",getClass(),"index = " + index);
        // Dragging stays off while the upload runs; uploadImageFinished turns it back on.
        mAdapter.disableDragItem();
        if (isAdd){

            // With an empty grid the image is added and then a blank add tile after it.
            if (mAdapter.getData().isEmpty()){
                //最后添加方块
                ImageAddInfo imageAddInfo = new ImageAddInfo ();
                imageAddInfo.setUrl(path.getPath());
                imageAddInfo.setProgress(0);
                imageAddInfo.setStatus(1);
                mAdapter.addData(imageAddInfo);
                mAdapter.addData(new ImageAddInfo());
            }else{
                // The new image goes in just before the add tile. Example: three images and the
                // tile (4 items) give four images and the tile. With five images and the tile (6
                // items) the image goes in at index 5, making 7 items, and the last item, the
                // tile, is removed, leaving six images and no add tile.
                if (mAdapter.getData().size() < 6){

                    ImageAddInfo imageAddInfo = new ImageAddInfo ();
                    imageAddInfo.setUrl(path.getPath());
                    imageAddInfo.setProgress(0);
                    imageAddInfo.setStatus(1);
                    //插入末尾
                    mAdapter.addData(mAdapter.getData().size() - 1,imageAddInfo);
                }else{
                    //更新最后一个
                    ImageAddInfo imageAddInfo = new ImageAddInfo ();
                    imageAddInfo.setUrl(path.getPath());
                    imageAddInfo.setProgress(0);
                    imageAddInfo.setStatus(1);
                    //add到倒数第二位
                    mAdapter.addData(mAdapter.getData().size() - 1,imageAddInfo);
                    //删除最后一位 （把最后一位方块删除）
                    mAdapter.remove(mAdapter.getData().size() - 1);
                }
            }
        }else {

            // Replacing builds a fresh item with status 1 and progress 0 and sets it at index.
            ImageAddInfo imageAddInfo = new ImageAddInfo ();
            imageAddInfo.setUrl(path.getPath());
            imageAddInfo.setProgress(0);
            imageAddInfo.setStatus(1);
            //更新指定位置数据
            mAdapter.setData(index,imageAddInfo);
        }
        // isChoose is set here and cleared in uploadError.
        isChoose = true;
    }

    /**
     * 上传成功
     * 用上传后的地址替换本地路径
     * @param url  上传后的地址
     * @param key  本地path
     * @param index  pos
     * @param isAdd   是否新增
     */
    @Override
    public void uploadImageFinished(String url, String key, int index, boolean isAdd) {
        TagCont.TagLog.i(" ",getClass(),"index = " + index);
        TagCont.TagLog.i(" ",getClass(),"url = " + url);

        // Dragging is enabled again before the UI-thread work below is posted.
        mAdapter.enableDragItem(itemTouchHelper);

        FragmentActivity act = getActivity();
        if(act != null) {
            // On the UI thread each item whose url still equals the local path key gets the
            // uploaded url and status 2, and the full list then goes to the presenter's editImage;
            // with no activity the list is left unchanged.
            act.runOnUiThread(()->{
                LogUtils.d("Thread","success:" + Thread.currentThread().getName());
                List<ImageAddInfo> data = mAdapter.getData();
                for(int i = 0; i < data.size(); i++) {
                    if(!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(key)) {

                        data.get(i).setUrl(url);
                        data.get(i).setStatus(2);
                        mAdapter.notifyItemChanged(i);
                    }

                }

                mPresenter.editImage(mAdapter.getData());
            });
        }
    }

    /**
     * 更新进度
     * @param progress         Gets the current upload progress
     * @param key              Target file path
     * @param index
     * @param isAdd    是否新增
     */
    @Override
    public void uploadProgress(float progress, String key,int index,boolean isAdd)
    {
        FragmentActivity act = getActivity();
        if(act != null) {
            // On the UI thread each item whose url equals the local path key is given status 2 and
            // redrawn.
            act.runOnUiThread(()->{
                LogUtils.d("Thread","success:" + Thread.currentThread().getName());
                List<ImageAddInfo> data = mAdapter.getData();
                for(int i = 0; i < data.size(); i++) {
                    if(!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(key)) {
                        data.get(i).setStatus(2);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            });
        }
    }

    /**
     * Upload failed 上传失败
     * @param key 删除
     */
    @Override
    public void uploadError(String key) {
        FragmentActivity act = getActivity();
        if(act != null) {
            // On the UI thread the items whose url still equals the failed local path are removed,
            // each with a toast, and isChoose is cleared.
            act.runOnUiThread(()->{
                List<ImageAddInfo> data = mAdapter.getData();
                for(int i = 0; i < data.size(); i++) {
                    if(!TextUtils.isEmpty(data.get(i).getUrl()) && data.get(i).getUrl().equals(key)) {
                        ContextHelper.showToast(R.string.picture_upload_error, Toast.LENGTH_SHORT);
                        mAdapter.remove(i);
                    }
                }
                isChoose = false;
            });
        }
    }


    @Override
    public <T extends BaseModule> void postInfoFinished(final T model)
    {
        // A successful post closes the hosting activity with its exit transition; a failed one
        // leaves the screen open.
        if (HttpStatusHelp.isSuccess(model))
        {
            if (this.getActivity() != null)
            {
                ActivityCompat.finishAfterTransition(this.getActivity());
            }
        }
    }

    @Override
    public void dismissProgress()
    {
        this.progress(false);
    }

    @Override
    public void bindSelf(UserSelfModule module)
    {
        // Stored so the nationality and gender handlers can read the server's change date, edit
        // flag and role.
        mSelfModule = module;
        // Unlike displayOriginalData, a gender other than male or female leaves the row as it was.
        Common.EGender egender = Common.EGender.fromInt(module.getSelf().getGender());

        if (egender == Common.EGender.MALE)
        {
            this.epiGender.setEpiIvLogo(R.drawable.ic_male);
            this.epiGender.setEpiText(ContextHelper.getString(R.string.male));
        }
        else if (egender == Common.EGender.FEMALE)
        {
            this.epiGender.setEpiIvLogo(R.drawable.ic_female);
            this.epiGender.setEpiText(ContextHelper.getString(R.string.female));
        }

        this.currentGender = egender.getValue();
        // Resolves the country the same way as displayOriginalData, but with the server's
        // nationality.
        final CountryService service = CatalogsService.getService(CountryService.class);
        final IModelCatalogs model = service.getModel(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(final IModelCatalogs response) {
                setCountry(response.getItems(), module.getSelf().getNationality(), epiNationality);
            }
            @Override
            public void onFailure(final Throwable error) {
            }
        });

        if (model != null) {
            setCountry(model.getItems(), module.getSelf().getNationality(), epiNationality);
        }

        // 设置图片
        List<UserSelfModule.SelfBean.UserImageListBean> userImageList = module.getSelf().getUser_image_list();
        List<ImageAddInfo> images = new ArrayList<>();
        // Each server image becomes an item with its url and status; with fewer than six a blank
        // add tile with avatar status 2 is appended, so four images give five items and six images
        // give six. A null list leaves the adapter untouched.
        if (userImageList != null) {
            for (UserSelfModule.SelfBean.UserImageListBean bean : userImageList) {
                ImageAddInfo info = new ImageAddInfo();
                info.setUrl(bean.getImage());
                info.setAvatar_status(bean.getStatus());
                images.add(info);
            }
            if (images.size() < 6) {
                ImageAddInfo info = new ImageAddInfo();
                info.setAvatar_status(2);
                images.add(info);
            }
            this.mAdapter.setNewData(images);
        }
        // The GIF permission is looked up only when the user has a role; otherwise isGif keeps its
        // previous value.
        if (module.getSelf().getUser_role() != null) {
            isGif = PowerConfig.getInstance().getGif_avatar_power(module.getSelf().getUser_role().getRole_id());
        }
        String nickname = module.getSelf().getNickname();
        this.epiNickName.setEpiText(nickname);
        // The server nickname is always shown but goes into _editProfile only under the same rules
        // as in getUpdatedEditor.
        if(!StringHelper.isEmpty(nickname) && !BannedWords.isContainsHelloPal(nickname) && !nickname.equals(_editProfile.getFirstName())) {
            _editProfile.setFirstName(nickname);
        }
    }

    @Override
    public void bindUserLabel(UserLabelModule module) {
        // For each row index i the first label config with parent id i + 1 fills it, so index 2
        // (interest) takes parent id 3; a row with no matching config keeps its previous text.
        List<UserLabelModule.LabelConfig> labelConfigs = module.getData().getLabelConfig();
        for (int i = 0; i < this.epiTagItems.size(); ++i) {
            for (UserLabelModule.LabelConfig labelConfig : labelConfigs) {
                if (i + 1 == labelConfig.getParentLabelId()) {
                    this.updateTagItem(i, labelConfig);
                    break;
                }
            }
        }
    }

    /**
     * Set task reward points
     * 设置编辑资料奖励积分
     * @param model
     */
    @Override
    public void bindUserInfoEditTask(UserInfoTaskModule model) {
        // Info types 1 to 4 map to tvEditTask1 to tvEditTask4; a hint is shown, filled with its
        // exp value, only when the task is not completed and exp is above 0, so an open task worth
        // 20 shows its string with 20; other types are ignored.
        List<UserInfoTaskModule.DataBean> list  = model.getData();
        if (list == null)
            return;
        for (UserInfoTaskModule.DataBean bean : list) {
            switch (bean.getInfoType()) {
                case 1:
                    if (!bean.isCompleted() && bean.getExp() > 0) {
                        this.tvEditTask1.setVisibility(View.VISIBLE);
                        this.tvEditTask1.setText(String.format(ContextHelper.getString(R.string.profile_edit_task_1), bean.getExp()));
                    } else {
                        this.tvEditTask1.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (!bean.isCompleted() && bean.getExp() > 0) {
                        this.tvEditTask2.setVisibility(View.VISIBLE);
                        this.tvEditTask2.setText(String.format(ContextHelper.getString(R.string.profile_edit_task_2), bean.getExp()));
                    } else {
                        this.tvEditTask2.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (!bean.isCompleted() && bean.getExp() > 0) {
                        this.tvEditTask3.setVisibility(View.VISIBLE);
                        this.tvEditTask3.setText(String.format(ContextHelper.getString(R.string.profile_edit_task_3), bean.getExp()));
                    } else {
                        this.tvEditTask3.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if (!bean.isCompleted() && bean.getExp() > 0) {
                        this.tvEditTask4.setVisibility(View.VISIBLE);
                        this.tvEditTask4.setText(String.format(ContextHelper.getString(R.string.profile_edit_task_4), bean.getExp()));
                    } else {
                        this.tvEditTask4.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    private void updateTagItem(int labelId, UserLabelModule.LabelConfig labelConfig) {
        // The row is titled with the parent label name and shows its selected sub-labels in a
        // 150-wide, size 13 text.
        EditProfileItem item = this.epiTagItems.get(labelId);
        item.setEpiTitle(labelConfig.getParentLabelName());
        item.setEpiTextMaxWidth(150);
        item.setEpiTextSize(13);
        final StringBuilder builder = new StringBuilder();
        // Selected names are joined with commas and no spaces, so selections "A" and "B" show as
        // "A,B".
        for (UserLabelModule.SubConfig subConfig : labelConfig.getSubConfigs()) {
            if (subConfig.isSelected()) {
                if (builder.length() == 0) {
                    builder.append(subConfig.getSubLabelName());
                } else {
                    builder.append(",");
                    builder.append(subConfig.getSubLabelName());
                }
            }
        }

        // With nothing selected the row shows the empty-tag text.
        if (builder.length() == 0) {
           item.setEpiText(ContextHelper.getString(R.string.profile_tag_empty));
        } else {
            item.setEpiText(builder.toString());
        }
    }

    @Override
    public void setPresenter(PersonalEditContract.Presenter presenter)
    {
        // The presenter also becomes a lifecycle observer of this fragment, so it receives the
        // fragment's lifecycle events.
        this.mPresenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 12 comes from the occupation editor started in onClick; 10 and 11 carry a
        // nickname and about text the same way. Each reads its value from the "Result" bundle,
        // writes it into _editProfile under the same rules as getUpdatedEditor and asks the
        // presenter to update; other codes, or a null Intent, go to the presenter.
        if (requestCode == 10 && data != null)
        {
            // The row shows the returned nickname while the update is requested and is then set
            // back to the name held before.
            final String currentUserName = _editProfile.getFirstName();
            String pny = data.getBundleExtra("Result").getString("PersonalUserNickname");
            this.epiNickName.setEpiText(pny);
            if(!StringHelper.isEmpty(pny) && !BannedWords.isContainsHelloPal(pny) && !pny.equals(_editProfile.getFirstName())) {
                _editProfile.setFirstName(pny);
            }
            this.mPresenter.updateOriginalData(_editProfile);
            this.epiNickName.setEpiText(currentUserName);
        }
        else if (requestCode == 11 && data != null)
        {
            String sign = data.getBundleExtra("Result").getString("PersonalUserSign");
            this.epiSign.setText(sign);
            if(!this.epiSign.getText().equals(this._editProfile.getAbout())) {
                this._editProfile.setAbout(this.epiSign.getText().toString());
            }
            this.mPresenter.updateOriginalData(this._editProfile);
        }
        else if (requestCode == 12 && data != null)
        {
            String occupation = data.getBundleExtra("Result").getString("PersonalUserOccupation");
            this.epiOccupation.setEpiText(occupation);
            if(!this.epiOccupation.getEpiText().equals(this._editProfile.getOccupation())) {
                this._editProfile.setOccupation(this.epiOccupation.getEpiText());
            }
            this.mPresenter.updateOriginalData(this._editProfile);
        }
        else if (this.mPresenter != null)
        {
            this.mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @param outState SaveState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the keys read back in initSaveState, leaving each out when it has no value.
        super.onSaveInstanceState(outState);
        if (urlList != null) {
            outState.putStringArrayList("List", urlList);
        }
        if (!TextUtils.isEmpty(currentAvatarUrl)){
            outState.putString("avatar",currentAvatarUrl);
        }
        // Pairs with onSaveData in initSaveState.
        this.mPresenter.putSaveData(outState);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.ivBack)
        {
            if (this.getActivity() != null)
            {
                ActivityCompat.finishAfterTransition(this.getActivity());
            }
        }
        else if (id == R.id.epiBirthday)
        {
            this.mPresenter.updateBirthDate();
        }
        else if (id == R.id.epiNationality)
        {
            // Nationality can be edited only once bindSelf has run; an empty currentCountry opens
            // the picker at once.
            if (mSelfModule != null)
            {
                if (TextUtils.isEmpty(this.currentCountry))
                {
                    this.editLocation(ControllerEditLocation.EditCountryType.NATIONALITY, this.epiNationality);
                }
                else
                {
                    try {
                        // The server dateline is parsed by java.sql.Date.valueOf, which reads a
                        // yyyy-mm-dd string as local midnight of that day.
                        final String nextChangeDate = mSelfModule.getSelf().getNext_edit_nationality_dateline();
                        Date now = new Date();
                        // Until the current time is past that midnight a toast naming the date is
                        // shown and no picker opens; if the dateline cannot be parsed the
                        // exception is swallowed and the picker opens.
                        if (!now.after(java.sql.Date.valueOf(nextChangeDate)) && !now.equals(java.sql.Date.valueOf(nextChangeDate)))
                        {
                            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.cannot_change_country), nextChangeDate), Toast.LENGTH_SHORT);
                            return;
                        }
                    } catch (Exception e) {
                    }
                    this.editLocation(ControllerEditLocation.EditCountryType.NATIONALITY, this.epiNationality);
                }
            }
        }
        else if (id == R.id.epiNickName)
        {
            final String value = this.epiNickName.getEpiText();
            // Nickname edits use DialogEditModify with type 0 and role 0, and report back to
            // onEditInfoCallback.
            final DialogEditModify fragment = DialogEditModify.newInstance(value, 0, 0);
            fragment.setObserver(this::onEditInfoCallback);
            FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), fragment, "DialogEditModify");
        }
        else if (id == R.id.epiSign)
        {
            final String value = this.epiSign.getText().toString();
            int roleId = 0;
            if (this.mSelfModule != null && this.mSelfModule.getSelf().getUser_role() != null) {
                roleId = this.mSelfModule.getSelf().getUser_role().getRole_id();
            }
            // About text uses type 1 with the user's role id, or 0 when no role is known, and
            // reports to the same callback.
            final DialogEditModify fragment = DialogEditModify.newInstance(value, 1, roleId);
            fragment.setObserver(this::onEditInfoCallback);
            FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), fragment, "DialogEditModify");
        }
        else if (id == R.id.epiOccupation)
        {
            // Occupation is edited in an activity with type 2; its result comes back to
            // onActivityResult as request 12.
            Intent intent = ActivityEditModify.createIntent(fragmentActivity, this.epiOccupation.getEpiText(), 2, 0);
            this.startActivityForResult(intent, 12);
        }
        else if (id == R.id.tvSave)
        {
            //更新
            this.mPresenter.updateOriginalData(this._editProfile);
        }
        else if (id == R.id.epiGender)
        {
            if (this.mSelfModule != null)
            {
                // A gender of 0 opens the first-time picker; any other value opens
                // DialogEditGender with the server's edit flag and gender, unless one is already
                // showing.
                if (this.currentGender == 0) {
                    this.editGender();
                } else {
                    DialogEditGender fragmentGender = (DialogEditGender)FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), "DialogEditGender");

                    if (fragmentGender == null) {
                        final DialogEditGender fragment = DialogEditGender.newInstance(1, this.mSelfModule.getSelf().isIs_edit_gender(), this.mSelfModule.getSelf().getGender());
                        FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), fragment, "DialogEditGender");
                    }
                }
            }
        }
        else if (id == R.id.epiTagTarget) {
            // The ids 1 to 5 match the parent label ids that bindUserLabel maps onto epiTagItems.
            this.editTag(1);
        } else if (id == R.id.epiTagWork) {
            this.editTag(2);
        } else if (id == R.id.epiTagInterest) {
            this.editTag(3);
        } else if (id == R.id.epiTagGame) {
            this.editTag(4);
        } else if (id == R.id.epiTagSport) {
            this.editTag(5);
        }
    }

    /**
     * Opens the tag dialog for parent id position, unless one is already showing or the presenter
     * has no label model yet.
     */
    private void editTag(int position) {
        final String tag = "DialogEditTag";
        final DialogEditTag fragmentTag = (DialogEditTag)FragmentAddUtils.findFragmentByTag(this.getChildFragmentManager(), tag);
        if (fragmentTag == null) {
            final UserLabelModule model = this.mPresenter.getUserLabelModel();
            if (model == null) {
                return;
            }

            final DialogEditTag dialogEditTag = DialogEditTag.newInstance(position, model.getData());
            dialogEditTag.setObserver(this::onEditTagCallback);
            FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), dialogEditTag, tag);
        }
    }

    /**
     * Type 0 is a nickname and type 1 an about text; any other type is ignored.
     */
    private void onEditInfoCallback(final int type, final String text) {
        if (type == 0) {
            final String userName = _editProfile.getFirstName();
            this.epiNickName.setEpiText(text);

            if(!StringHelper.isEmpty(text) && !BannedWords.isContainsHelloPal(text) && !text.equals(_editProfile.getFirstName())) {
                _editProfile.setFirstName(text);
            }
            this.mPresenter.updateOriginalData(_editProfile);
            // After the update is requested the row is set back to the first name held before the
            // edit.
            this.epiNickName.setEpiText(userName);
        } else if (type == 1) {
            this.epiSign.setText(text);
            if (!this.epiSign.getText().equals(_editProfile.getAbout())) {
                _editProfile.setAbout(this.epiSign.getText().toString());
            }
            this.mPresenter.updateOriginalData(_editProfile);
        }
    }

    /**
     * Copies the dialog's selected flags into the cached label model for parent id type, matching
     * by sub-label id; e.g. a returned sub-label 7 marked selected sets sub-label 7 of that parent
     * as selected, and sub-labels not returned keep their flags.
     */
    private void onEditTagCallback(final int type, List<UserLabelModule.SubConfig> subConfigs) {
        UserLabelModule model = this.mPresenter.getUserLabelModel();
        if (subConfigs == null || model == null || model.getData() == null) {
            return;
        }
        // Only the first config with the matching parent id is updated.
        for (UserLabelModule.LabelConfig config : model.getData().getLabelConfig()) {
            if (config.getParentLabelId() != type) {
                continue;
            }
            for (UserLabelModule.SubConfig subConfig : config.getSubConfigs()) {
                for (UserLabelModule.SubConfig subConfig2 : subConfigs) {
                    if (subConfig.getSubLabelId() == subConfig2.getSubLabelId()) {
                        subConfig.setSelected(subConfig2.isSelected());
                        break;
                    }
                }
            }
            break;
        }
        // The rows are redrawn from the updated model before the selection is saved through the
        // presenter.
        this.bindUserLabel(model);
        this.mPresenter.saveUserLabel(type, subConfigs);
    }

    @Override
    public void onIconClick(EditAvatarLayout layout, int pos, int type)
    {
    }

    /**
     * add 条目点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击add 弹出头像选择框
        if (TextUtils.isEmpty(mAdapter.getItem(position).getUrl())){
            // Only a tap on the add tile, an item with no url, opens the add menu; taps on real
            // images do nothing here.
            mMenuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener()
            {
                @Override
                public void onMenuItemSelected(int event) {
                    switch (event) {

                        case MENU_CAMERA:
                            mPresenter.takePhoto(position,true);
                            break;
                        case MENU_GALLERY:
                            mPresenter.chooseImage(position,true,true);
                            break;
                        case MENU_GIF:
                            mPresenter.chooseImage(position,true,false);
                            break;
                    }
                }

                @Override
                public void onMenuClosed() {
                    mMenuSheetDialog = null;
                }
            });
            // The GIF entry is offered only when bindSelf found the user's role allowed to use it.
            if (isGif){
                mMenuSheetDialog.addMenuItem(
                        MENU_GIF,
                        R.drawable.ic_chat_gallery,
                        ContextHelper.getString(R.string.edit_is_gif));

            }
            mMenuSheetDialog.addMenuItem(
                    MENU_CAMERA,
                    R.drawable.ic_chat_camera,
                    ContextHelper.getString(R.string.camera));
            mMenuSheetDialog.addMenuItem(
                    MENU_GALLERY,
                    R.drawable.ic_chat_gallery,
                    ContextHelper.getString(R.string.gallery));

            // If show throws, the reference is dropped and the error logged.
            try {
                mMenuSheetDialog.show(this.getActivity() );
            } catch (Exception ex) {
                mMenuSheetDialog = null;
                LogWriter.e(ex);
            }

        }
    }

    @Override
    public void postCallBack(EmptyModule object) {
        // A null result is ignored; a failed one shows the server's message in a toast.
        if (object == null)
            return;
        if(!HttpStatusHelp.isSuccess(object)) {
            ContextHelper.showToast(object.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 保存原始数据
     */
    private void saveOriginalData(List<ImageAddInfo> list){
        // The copy holds the same item objects, so it restores the order but not any field changes
        // made on the items themselves.
        originalData = new ArrayList<>(list);
    }

    /**
     * 还原原始数据
     */
    private void resetToOriginalState(){
        // The snapshot is copied again before it is given to the adapter, so later changes to the
        // adapter list do not reach it and a missing snapshot leaves the grid as it is.
        if (originalData != null){
            mAdapter.setNewData(new ArrayList<>(originalData));
        }
    }
}
