/*
 * Shows the current user's fan-club memberships as a paged list and lets the user leave one. init
 * wires a FansClubViewModel whose LiveData feeds the adapter: the first request (TYPE_NONE)
 * replaces the rows, and later load-more requests (TYPE_LOAD) append to them. Tapping an exit
 * control opens an exit-confirmation dialog, and a FansClubExitSuccessEvent from the EventBus
 * removes the matching row and toasts its nickname. mType is shared between the load-more listener
 * and the observer, so each request sets it before calling the view model.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterFansClubListItem;
import com.daltador.alive.common.entities.event.FansClubExitSuccessEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogFansClubExitTip;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFansClubList extends HPLifecycleFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private FansClubViewModel vm;
    private AdapterFansClubListItem mAdapter;
    /**
     * Type of the most recent request. The observer reads it to choose between appending and
     * replacing, so it must be set before each getFansClubList call.
     */
    private LoadType mType;
    private View mViewApplyAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_club_list;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentFansClubList newInstance() {
        Bundle args = new Bundle();

        FragmentFansClubList fragment = new FragmentFansClubList();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);

        vm.fansClubListModuleMutableLiveData.observe(this, listModule->{
            // A null module or null data is dropped without touching the adapter, so the load-more
            // footer stays in its current state.
            if( listModule == null ||  listModule.getData() == null) {
                return;
            }
            if( mType == LoadType.TYPE_LOAD ){
                mAdapter.addData(listModule.getData().getList());
            }else{
                mAdapter.setNewData(listModule.getData().getList());
            }
            // An empty page ends paging: a load-more that returns zero items calls loadMoreEnd, so
            // no further requests fire, while a non-empty page re-arms the footer.
            if( listModule.getData().getList().isEmpty() ){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.loadMoreComplete();
            }
        });
        // The adapter is created after the observer is registered; the observer only uses it when
        // data arrives.
        mAdapter = new AdapterFansClubListItem(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(() -> {
            mType = LoadType.TYPE_LOAD;
            vm.getFansClubList(mType);
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_list_empty,mRecyclerView);

        // TYPE_NONE marks the first fetch, so its result replaces the rows rather than appending
        // to them.
        mType = LoadType.TYPE_NONE;
        vm.getFansClubList(mType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored while checkCd(2000L) reports true, which keeps a double tap from
        // opening two dialogs.
        if( CheckDoubleClickUtil.getInstance().checkCd(2000L)){
            return;
        }
        switch (view.getId()){
            case R.id.tvExit:
                if(vm == null || mAdapter.getItem(position) == null){
                    return;
                }
                //look fragment whether show or not
                DialogFansClubExitTip dialogFansClubExitTip = (DialogFansClubExitTip) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_fans_club_exit_tip");
                // A dialog already registered under the tag is reused and keeps its original
                // anchor id; only when none exists is a new one built for this row's anchor.
                if (dialogFansClubExitTip == null) {
                    dialogFansClubExitTip = DialogFansClubExitTip.newInstance(mAdapter.getItem(position).getAnchorId());
                }
                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialogFansClubExitTip, "dialog_fans_club_exit_tip");

                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so exit events are received for the
        // fragment's whole life, including while its view is gone.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FansClubExitSuccessEvent event){
        if( event == null ){
            return;
        }
        int exitId = event.getAnchorId();
        // Linear scan for the first row whose anchor id matches. Only that one row is removed
        // before returning, so any later duplicates remain. If nothing matches, nothing happens.
        for( int i = 0 ; i < mAdapter.getData().size() ; i++ ) {
            if( mAdapter.getItem(i) != null && mAdapter.getItem(i).getAnchorId() == exitId ){
                if( mAdapter.getItem(i).getNickname() != null ){
                    // The toast is skipped when the nickname is null, but the row is still
                    // removed.
                    ContextHelper.showToast(String.format(ContextHelper.getString(R.string.fans_club_exit_success),mAdapter.getItem(i).getNickname()),Toast.LENGTH_SHORT);
                }
                mAdapter.remove(i);
                return;
            }
        }
    }


}
