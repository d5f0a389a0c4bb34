/*
 * Fetches the user's own record on ON_CREATE, stores its task list in the shared HPTaskHelper
 * singleton, and shows the view a filtered subset. Only tasks of types 2, 3 and 7 pass the filter,
 * and each type 7 task is marked complete before it is shown. taskAdd reports a task for the user.
 * On success it tells the view which row to update and posts an UpdateLiveModuleEvent on the
 * default EventBus, carrying the returned self record and gift pack list. getEnvironment simply
 * exposes the account's environment to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.contract.TaskContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TaskPresenter implements TaskContract.Presenter {

    private TaskContract.View mView;

    private IHPAccount mAccount;



    public TaskPresenter(TaskContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        // Registers with the view only after the account is stored, because subscribe and taskAdd
        // read the user id from it.
        view.setPresenter(this);

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The request body carries only the current user's id; the task list arrives inside the
        // self record.
        RequestBody body = new RequestBodyBuilder().put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)){
                            // The helper's list is replaced on every successful fetch, before
                            // filtering, so other code reading HPTaskHelper sees all task types.
                            HPTaskHelper.getInstance().setTaskList(userSelfModule.getSelf().getTask_list());
                            // The list is read back from the helper. When it is null or empty,
                            // bindList is not called and the view keeps whatever it showed before.
                            if (HPTaskHelper.getInstance().getTaskList()!=null&&!HPTaskHelper.getInstance().getTaskList().isEmpty()){
                                List<TaskInfo>  tasks=  new ArrayList<>();
                                for (TaskInfo task:HPTaskHelper.getInstance().getTaskList()) {
                                    // Input order is kept. For example, types [1, 2, 7, 3, 5]
                                    // yield [2, 7, 3]. The two checks cannot both match one task,
                                    // so each task is added at most once.
                                    if(task.getTask_type() ==  2 || task.getTask_type() ==  3){
                                        tasks.add(task);
                                    }
                                    if(task.getTask_type()==7){
                                        // type 7 tasks are always shown as complete
                                        task.setIs_complete(true);
                                        tasks.add(task);
                                    }
                                }
                                mView.bindList(tasks);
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

    @Override
    public void taskAdd(final int taskId, final int position) {
        // The server receives the task id and the user id. The position never leaves the device;
        // it is only handed back to the view.
        RequestBody body = new RequestBodyBuilder().put("task_id",taskId).put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .taskAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskAddModule taskAddModule) {
                        if (HttpStatusHelp.isSuccess(taskAddModule)){
                            // The view updates only the row at the position the caller supplied,
                            // rather than reloading the list.
                            mView.updateList(position);
                            // Posted after the view update, so any EventBus subscriber gets the
                            // refreshed self record and gift pack list from the same reply.
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(taskAddModule.getSelf(), taskAddModule.getGift_pack_list()));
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

    @Override
    public IHPAccountEnvironment getEnvironment() {
        // Reads the environment from the account at call time rather than caching it.
        return mAccount.getEnvironment();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
