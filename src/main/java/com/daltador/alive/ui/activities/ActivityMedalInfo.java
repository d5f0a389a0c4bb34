/*
 * Shows the levels of one medal as a horizontally paged list, with an indicator row and left and
 * right arrows. onInitialize reads the medal id, name and target level from the intent and asks
 * MedalViewModel for the medal's detail. initObserve gives the same list to both adapters and then
 * scrolls to the entry whose level matches. A scroll listener finds the child nearest the list's
 * center and uses its position to set the arrows and the highlighted indicator, while arrow clicks
 * step position by one and scroll there. The position field is shared by the scroll listener, the
 * delayed scroll and the arrow clicks.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteMedalActvityDetail;
import com.daltador.alive.adapters.AdapteMedalDetail;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.MedalViewModel;

import java.util.ArrayList;

public class ActivityMedalInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    private MedalViewModel medalViewModel;
    private AdapteMedalDetail adapteMedalDetail;
    private AdapteMedalActvityDetail adapteMedalActvityDetail;
    private RecyclerView rvData;
    private RecyclerView rvIndicator;
    private ControlTextView tvName;
    private FrameLayout flLeft;
    private FrameLayout flRight;
    /**
     * Index of the last detail entry (list size minus 1), set when the detail arrives and 0 until
     * then; the centered position is compared with it to hide the right arrow.
     */
    int size = 0;
    /**
     * Taken from the "sId" extra, 0 when absent, and used only for the detail request.
     */
    private int medalId = 0;
    /**
     * Taken from the "Level" extra; the detail entry with this medal level is the first one
     * scrolled to.
     */
    private int level = 0;
    private String name = "";
    private boolean isScrolling = false;
    /**
     * Index of the page treated as shown; the arrows step from it, so it has to follow what the
     * scroll listener finds.
     */
    private int position = 0;
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.dialog_new_medal_info);
        StatusBarUtil.from( this )
                .setLightStatusBar( true )
                .setTransparentStatusbar( true )
                .process();

        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        View viewTop = findViewById(R.id.viewTop);
        // push the top bar below the transparent status bar
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        linearParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        View ivBack= findViewById(R.id.ivBack);
        rvData = (RecyclerView)findViewById(R.id.rvData);
        tvName = (ControlTextView) findViewById(R.id.tvName);
        rvIndicator = (RecyclerView)findViewById(R.id.rvIndicator);
        flLeft = (FrameLayout)findViewById(R.id.flLeft);
        flRight = (FrameLayout)findViewById(R.id.flRight);
        ivBack.setOnClickListener(this);
        flLeft.setOnClickListener(this);
        flRight.setOnClickListener(this);

        // The adapters and the scroll listener must exist before the observer can call setNewData
        // on them, so this runs before initObserve and the request.
        initRecyclerView();
        initObserve();

        if(getIntent()!=null){
            medalId = getIntent().getIntExtra("sId",0);
            name = getIntent().getStringExtra("Name");
            level = getIntent().getIntExtra("Level",0);

            tvName.setText(name);

            // Only the id goes into the request; the name sets the title and the level picks the
            // first page.
            medalViewModel.getMedalDetail(medalId);
        }
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvData.setLayoutManager(layoutManager);
        adapteMedalDetail = new AdapteMedalDetail(new ArrayList<>());
        adapteMedalDetail.bindToRecyclerView(rvData);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each drag or fling settle on a single page, so the child nearest
        // the center is the page being shown.
        pagerSnapHelper.attachToRecyclerView(rvData);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rvIndicator.setLayoutManager(layoutManager1);
        adapteMedalActvityDetail = new AdapteMedalActvityDetail(new ArrayList<>());
        adapteMedalActvityDetail.bindToRecyclerView(rvIndicator);

        // keep the arrows and indicator in sync with the page closest to the center
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // The center is taken in the list's own coordinates, the same ones
                    // findCenterView reads from each child's getLeft and getTop.
                    int centerX = recyclerView.getWidth() / 2;
                    int centerY = recyclerView.getHeight() / 2;
                    View centerView = findCenterView(recyclerView, centerX, centerY);
                    if (centerView != null) {
                        int position = recyclerView.getChildAdapterPosition(centerView);
                        // With 4 entries (size 3), position 0 hides the left arrow, 3 hides the
                        // right one, and 1 or 2 show both.
                        if(position == 0){
                            flLeft.setVisibility(View.GONE);
                            flRight.setVisibility(View.VISIBLE);
                        }else if(position == size){
                            flRight.setVisibility(View.GONE);
                            flLeft.setVisibility(View.VISIBLE);
                        }else{
                            flRight.setVisibility(View.VISIBLE);
                            flLeft.setVisibility(View.VISIBLE);
                        }
                        // The outer field is named explicitly because the local variable shadows
                        // it.
                        ActivityMedalInfo.this.position = position;
                        // This runs on every scroll callback, so the highlight follows the drag
                        // and not only the settled page.
                        updateIndicator(position);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    /**
     * Returns the laid-out child whose center lies nearest (x, y) in straight-line distance, or
     * null when the list has no children. Example: with x = 540, a child spanning 40 to 1040 has
     * center 540 and distance 0, and beats a neighbor centered at 1540 at distance 1000. On a tie
     * the earlier child stays, since only a strictly smaller distance replaces the best.
     */
    private View findCenterView(RecyclerView recyclerView, int x, int y) {
        View closestView = null;
        int closestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int centerXChild = child.getLeft() + child.getWidth() / 2;
            int centerYChild = child.getTop() + child.getHeight() / 2;
            // The hypot result is cut down to an int, so differences below one pixel are lost.
            int distance = (int) Math.hypot(centerXChild - x, centerYChild - y);

            if (distance < closestDistance) {
                closestView = child;
                closestDistance = distance;
            }
        }

        return closestView;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initObserve() {
        medalViewModel.medalDetail.observe(this, item->{
            // Only ret 0 with a non-null list updates the screen; other results leave both lists
            // as they were.
            if(item.getRet() == 0){
                if(item.getData()!=null && item.getData().getList()!=null){
                    // A 5-entry list gives size 4, and an empty list gives -1.
                    size = item.getData().getList().size()-1;
                    adapteMedalDetail.setNewData(item.getData().getList());
                    // Only the first entry is flagged as shown, so the indicator starts on item 0
                    // until the scroll listener moves it; both adapters get the same list object,
                    // so these flags are set on the entries rvData's adapter holds too.
                    for (int i = 0; i < item.getData().getList().size(); i++) {
                        MedalWearListModule.ListBean listBean = item.getData().getList().get(i);
                        listBean.setShow(false);
                        if(i == 0){
                            listBean.setShow(true);
                        }
                    }
                    adapteMedalActvityDetail.setNewData(item.getData().getList());
                    // The scroll runs 200 ms after the data is set. The loop does not stop at a
                    // match, so when several entries share the target level the last one is stored
                    // in position and scrolled to; when none matches, nothing moves.
                    rvData.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < item.getData().getList().size(); i++) {
                                if(level == item.getData().getList().get(i).getMedalLevel()){
                                    position = i;
                                    rvData.smoothScrollToPosition(i);
                                }
                            }
                        }
                    },200);
                }
            }
        });
    }

    /**
     * The "sId", "Name" and "Level" keys must match the ones read in onInitialize.
     */
    public static Intent createIntent(Context context, int sId,String name,int level){
        Intent intent=new Intent(context, ActivityMedalInfo.class);
        intent.putExtra("sId",sId);
        intent.putExtra("Name",name);
        intent.putExtra("Level",level);
        return intent;
    }

    /**
     * Flags only the entry at position as shown and redraws the whole indicator row; a position
     * outside the list clears every flag.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < adapteMedalActvityDetail.getData().size(); i++) {
            MedalWearListModule.ListBean listBean = adapteMedalActvityDetail.getItem(i);
            if(position == i){
                listBean.setShow(true);
            }else{
                listBean.setShow(false);
            }
        }
        adapteMedalActvityDetail.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.flLeft){
            // A click that CheckDoubleClickUtil reports inside its 500 ms cooldown is dropped, so
            // rapid taps do not queue several scrolls.
            if ( CheckDoubleClickUtil.getInstance().checkCd( 500 ) )
            {
                return;
            }
            if(position <=0){
                return;
            }
            // position changes before the scroll, and the scroll listener then overwrites it with
            // the page that actually ends up centered.
            position = position - 1;
            rvData.smoothScrollToPosition(position);
        }else if( v.getId() == R.id.flRight) {
            if ( CheckDoubleClickUtil.getInstance().checkCd( 500 ) )
            {
                return;
            }
            if(position > size){
                return;
            }
            position = position + 1;
            rvData.smoothScrollToPosition(position);

        }else if(v.getId() == R.id.ivBack){
            finishWithTransition();
        }
    }

}
