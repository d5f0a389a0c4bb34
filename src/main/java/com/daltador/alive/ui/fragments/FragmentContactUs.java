/*
 * Shows contact entries fetched from the server in three sections, plus a VIP section and an info
 * view whose visibility depends on the user. init reads role and user id from the arguments,
 * starts the request and sets section visibility. The response, handled on the main thread,
 * appends one row per entry to each section. Pending requests are tracked in compositeDisposable
 * and cleared in onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterContactUsLayout;
import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientConfig;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class FragmentContactUs extends HPLifecycleFragment {
    private LinearLayout mRecyclerView1;
    private LinearLayout mRecyclerView2;
    private LinearLayout mRecyclerView3;
    private LinearLayout mLinearVip;
    /**
     * User id sent as uid in the contact list request; set in init before the request starts.
     */
    private int mUid;
    private View viewInfo;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView1 = view.findViewById(R.id.RecyclerView1);
        mRecyclerView2 = view.findViewById(R.id.RecyclerView2);
        mRecyclerView3 = view.findViewById(R.id.RecyclerView3);
        mLinearVip = view.findViewById(R.id.linearVip);

        // VIP parts start hidden; init decides whether they are shown.
        mLinearVip.setVisibility(View.GONE);
        mRecyclerView3.setVisibility(View.GONE);

        viewInfo = view.findViewById(R.id.aInfo);
    }


    public static FragmentContactUs newInstance(int UserRole, int uid) {
        Bundle args = new Bundle();
        args.putInt("UserRole", UserRole);
        args.putInt("UserId", uid);
        FragmentContactUs contactUs = new FragmentContactUs();
        contactUs.setArguments(args);
        return contactUs;
    }
    /**
     * Requests the lists on a new thread and handles the reply on the main thread. Rows are added
     * only when ret is 0 and the data block is present; each call appends and never removes rows
     * already shown.
     */
    public void getContactusListData() {
        RequestBody build = new RequestBodyBuilder().put("uid", mUid).build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getContactusList(build).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ContactusListModule>() {
            @Override public void onSubscribe(Disposable d) { compositeDisposable.add(d); }
            @Override public void onNext(ContactusListModule contactusListModule) {
                if (contactusListModule.getRet() == 0) {
                    if (contactusListModule.getContactusListData() != null){
                        List<ContactusListModule.ContactUsListInfo> common_list = contactusListModule.getContactusListData().getCommonList();
                        // Each entry becomes its own row view, in list order.
                        for (int i = 0; i < common_list.size(); i++) {
                            AdapterContactUsLayout contactUsLayout = new AdapterContactUsLayout(getContext());
                            contactUsLayout.setData(common_list.get(i));
                            mRecyclerView1.addView(contactUsLayout);
                        }

                        List<ContactusListModule.ContactUsListInfo> labor_list = contactusListModule.getContactusListData().getLaborList();
                        for (int i = 0; i < labor_list.size(); i++) {
                            AdapterContactUsLayout contactUsLayout = new AdapterContactUsLayout(getContext());
                            contactUsLayout.setData(labor_list.get(i));
                            mRecyclerView2.addView(contactUsLayout);
                        }

                        // VIP rows are always added, even while their container is hidden for
                        // lower roles.
                        List<ContactusListModule.ContactUsListInfo> vip_list = contactusListModule.getContactusListData().getVipList();
                        for (int i = 0; i < vip_list.size(); i++) {
                            AdapterContactUsLayout contactUsLayout = new AdapterContactUsLayout(getContext());
                            contactUsLayout.setData(vip_list.get(i));
                            mRecyclerView3.addView(contactUsLayout);
                        }
                    }

                }
            }
            // Failures are dropped, leaving the sections empty.
            @Override public void onError(Throwable throwable) { }
            @Override public void onComplete() { }
        });
    }

    @Override
    protected void init() {

        // A missing role reads as 0, which keeps the VIP parts hidden.
        int UserRole = getArguments().getInt("UserRole",0);
        mUid = getArguments().getInt("UserId",0);
        // The request is only started here; rows arrive later on the main thread, after the
        // visibility below is set.
        getContactusListData();
        // Roles up to 2 hide the VIP parts; for example, role 3 shows them.
        if (UserRole <= 2){
            mLinearVip.setVisibility(View.GONE);
            mRecyclerView3.setVisibility(View.GONE);
        } else{
            mLinearVip.setVisibility(View.VISIBLE);
            mRecyclerView3.setVisibility(View.VISIBLE);
        }

        ClientConfig clientConfig = ApolloHelper.getInstance().get(ClientConfig.class);

        // The info view appears only when the client config carries a user list and the current IM
        // user id is present, is not the text null, and parses to a number in that list; for
        // example, id 42 with a list holding 42 shows it, and every other case hides it.
        if (clientConfig != null && clientConfig.getInfo_user_list() != null){
            if (!TextUtils.isEmpty(IMHelp.getInstance().getUserId()) && !IMHelp.getInstance().getUserId().equals("null")){
                // The id string must hold a decimal integer for parseInt.
                int userID = Integer.parseInt(IMHelp.getInstance().getUserId());
                if (clientConfig.getInfo_user_list().contains(userID)){
                    viewInfo.setVisibility(View.VISIBLE);
                }else{
                    viewInfo.setVisibility(View.GONE);
                }
            }else {
                viewInfo.setVisibility(View.GONE);
            }
        } else{
            viewInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so its callback no longer adds rows after the fragment is
        // gone.
        compositeDisposable.clear();
    }
}
