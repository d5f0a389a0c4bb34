/*
 * Shows the image of an IM message full screen. onInitialize reads the V2TIMMessage extra and
 * picks a mode from its image path. A GIF is drawn straight into a single ImageView, while other
 * images go through MessagePicturePresenter and are shown in a ViewPager set up in bindUI. The
 * presenter is handed over through setPresenter and added as an observer of this activity's
 * lifecycle; bindUI and onDownloadFail are the view callbacks from MessagePictureContract.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MessagePicturePagerAdapter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.mvp.contract.MessagePictureContract;
import com.daltador.alive.mvp.presenter.MessagePicturePresenter;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.List;

public class ActivityMessagePicture extends HPLifecycleActivityBase implements View.OnClickListener ,MessagePictureContract.View
{
    private MessagePictureContract.Presenter mPresenter;
    private V2TIMMessage message;
    private ViewPager mViewPager;
    private ImageView mIvSimple;
    /**
     * Either MODE_NORMAL or MODE_GIF, set once in onInitialize from the image path.
     */
    private int mode;

    public static final int MODE_NORMAL= 0;
    public static final int MODE_GIF= 1;
    private boolean newPageSelected=false;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment accountEnvironment)
    {
        setContentView(R.layout.activity_message_picture);

        findViewById(R.id.viewBack).setOnClickListener(this);

        mIvSimple=(ImageView)findViewById(R.id.iv_simple);
        mViewPager=(ViewPager)findViewById(R.id.view_pager);

        // A missing "Extra" closes the screen before any mode, view or presenter is set up.
        message = (V2TIMMessage) getIntent().getSerializableExtra("Extra");

        if(message == null){
            finish();
            return;
        }
        String path = message.getImageElem().getPath();
        if(ImageUtil.isGif(path)){
            mode=MODE_GIF;
        }else {
            mode=MODE_NORMAL;
        }

        // The presenter is not stored here; mPresenter is assigned only in setPresenter, and the
        // loadImage call below needs it set by then.
        new MessagePicturePresenter(this,message,mode);

        // Exactly one of the two views is visible, chosen by mode.
        if(mode==MODE_GIF){
            mIvSimple.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }  else {
            mViewPager.setVisibility(View.VISIBLE);
            mIvSimple.setVisibility(View.GONE);
        }
        // Normal images are loaded through the presenter, while GIFs bypass it and are drawn here.
        if (mode==MODE_NORMAL) {
            mPresenter.loadImage(message);
        }else if(mode==MODE_GIF) {
            displaySimpleImage(message);
        }

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    @Override
    public void displaySimpleImage(V2TIMMessage message) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            V2TIMImageElem imageElem = message.getImageElem();
            String path = imageElem.getPath();
            // A local file path wins and returns at once; the message's image list is scanned only
            // when there is none.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).asGif().load(new File(path)).into(mIvSimple);
                return;
            }

            for (V2TIMImageElem.V2TIMImage timImage : imageElem.getImageList()) {
                if (timImage.getType() == 1) {
                    String imagePath = timImage.getUrl();
                    if(!TextUtils.isEmpty(imagePath)){
                        Glide.with(this).asGif().load(new File(imagePath)).into(mIvSimple);
                    }
                    // For a message sent by someone else, each matching entry also triggers a
                    // request for the original image.
                    if (!message.isSelf()) {
                        mPresenter.requestOriImage(message);
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadFail() {
        // When a download fails, the single image view falls back to the placeholder drawable.
        mIvSimple.setImageResource(R.drawable.ic_placeholder);
    }

    /**
     * The message travels as a Serializable extra under "Extra", the key onInitialize reads back.
     */
    public static Intent createIntent(Context context, V2TIMMessage message){
        Intent intent=new Intent(context, ActivityMessagePicture.class);
        intent.putExtra("Extra",message);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

    @Override
    public void bindUI(List<V2TIMMessage> imageList)
    {
        // The adapter gets the whole list of image messages, and an offscreen limit of 2 keeps two
        // pages on each side of the current one alive.
        MessagePicturePagerAdapter adapter = new MessagePicturePagerAdapter( getSupportFragmentManager() ,imageList);
        mViewPager.setAdapter( adapter );
        mViewPager.setOffscreenPageLimit( 2 );
        // The pager opens on the index the presenter reports as first, not on page 0.
        mViewPager.setCurrentItem( mPresenter.getFirstIndex() );
        mViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        } );

    }


    @Override
    public void setPresenter(MessagePictureContract.Presenter presenter)
    {
        // As a lifecycle observer, the presenter receives this activity's lifecycle events without
        // further calls from here.
        mPresenter = presenter;
        this.getLifecycle().addObserver( mPresenter );
    }
}
