/*
 * Sends the signed-in user's task and permission requests and turns the replies into LiveData
 * values or shared configuration for the screens observing this view model. Each public method
 * builds a request body keyed by the user ID from HPAccountManager, runs the Retrofit call on a
 * new thread and handles the reply on the Android main thread, which is where setValue on LiveData
 * must be called. Permission data goes to the PowerConfig singleton instead of a field here. The
 * task list, the upload result and the task rule reach observers through taskList, addIns and
 * taskRule. No onError handler sets a value, so after a transport error observers keep their last
 * value.
 */
package com.daltador.alive.mvvm;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_live.PowerConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AnchorTaskViewModel extends BaseViewModel {
    /**
     * Holds the latest task-list data. It is replaced only when a reply passes the status check
     * and carries non-null data, so a failed refresh leaves the previous list in place.
     */
    public MutableLiveData<TaskListNewModule.DataBean> taskList = new MutableLiveData<>();
    /**
     * Set to true only after a taskAddIns reply with ret 0. Nothing in this class sets it to
     * false, so observers only ever see success here.
     */
    public MutableLiveData<Boolean> addIns = new MutableLiveData<>();
    /**
     * Receives the whole task-rule reply, but only when its ret is 0.
     */
    public MutableLiveData<ClubAddModule> taskRule = new MutableLiveData<>();
    /**
     * Fetches the user's permission list from retrofitAPI, not retrofitNewAPI, and hands it to
     * PowerConfig. No LiveData is updated, so callers read the result from PowerConfig.
     */
    public void initlistPower(){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .initlistPower(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PowerListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PowerListModule powerListModule) {
                        // A null or empty list is skipped, so putModel is only ever called with at
                        // least one entry and PowerConfig keeps what it held before.
                        if (HttpStatusHelp.isSuccess(powerListModule)) {
                            if (powerListModule.getList() != null && !powerListModule.getList().isEmpty()){
                                PowerConfig.getInstance().putModel(powerListModule.getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the task initialisation request to retrofitNewAPI. The reply carries no data, and this
     * method gives callers no success or failure signal.
     */
    public void initTask(){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .initTask(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Loads the task list for one period. periodType is passed straight to the server, and the
     * reply's data object becomes the new taskList value.
     */
    public void taskList(int periodType){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("periodType", periodType)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskList(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskListNewModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskListNewModule taskListNewModule) {
                        // Both the status check and the null check must pass. Otherwise taskList
                        // keeps its previous value and observers are not notified.
                        if (HttpStatusHelp.isSuccess(taskListNewModule)) {
                            if (taskListNewModule.getData() != null){
                                taskList.setValue(taskListNewModule.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors are only logged; taskList is left unchanged.
                        Log.e("","=111=="+e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits a URL for the current user. A reply with ret 0 sets addIns to true, and any other
     * ret shows the server's message as a long toast.
     */
    public void taskAddIns(String url){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("url", url)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .taskAddIns(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule taskListNewModule) {

                            // Success here is ret == 0, read straight from the reply. For example,
                            // a reply with ret 1 goes to the toast branch and leaves addIns
                            // untouched.
                            if (taskListNewModule.getRet()==0){
                                addIns.setValue(true);
                            }else {
                                ContextHelper.showToast(taskListNewModule.getMsg(),Toast.LENGTH_LONG);
                            }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the task rule for the user and posts the full ClubAddModule reply to taskRule when
     * ret is 0. Other replies are dropped with no feedback.
     */
    public void getIllustrate(){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getTaskRule(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubAddModule taskListNewModule) {

                        if (taskListNewModule.getRet()==0){
                            taskRule.setValue(taskListNewModule);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



}
