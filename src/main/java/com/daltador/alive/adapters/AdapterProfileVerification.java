package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

/**
 * Verification badges on a profile (video, real name, phone, email): an icon over a label each.
 */
public class AdapterProfileVerification extends BaseQuickAdapter<AdapterProfileVerification.VerificationInfo, BaseViewHolder> {

    public AdapterProfileVerification(List<VerificationInfo> data) {
        super(R.layout.layout_profile_verification_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerificationInfo item) {
        helper.setImageResource(R.id.ivImage, item.getImageRes());
        helper.setText(R.id.tvText, item.getText());
    }

    public static class VerificationInfo {
        private final int imageRes;
        private final String text;

        public VerificationInfo(int imageRes, String text) {
            this.imageRes = imageRes;
            this.text = text;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getText() {
            return text;
        }
    }
}
