/*
 * Loads and updates task-center state for the signed-in user: daily sign-in, continuous-sign
 * rewards, daily and recharge task lists and their rewards, a red-dot flag, a seven-day sign-in
 * flow, and a recommended live list. Each public method builds a body that carries the profile's
 * uid and calls one endpoint on a worker thread. It then delivers the parsed response on the main
 * thread into one of the public LiveData fields that screens observe. Successful reward and
 * sign-in claims chain into a reload of the matching list and getRedPoint, so the UI refreshes
 * after each claim.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterCompleteModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class TaskCenterViewModel extends BaseViewModel {

    /**
     * Sign calendar payload. getSignData sets it only when ret is 0 and data is present, after
     * stamping every week and continuous entry with the current day and the streak.
     */
    public MutableLiveData<TaskCenterSignModule.DataBean> signData = new MutableLiveData<>();
    /**
     * Result of a successful signIn. It is set before the calendar and red dot are reloaded, so
     * observers receive it first.
     */
    public MutableLiveData<TaskCenterCompleteModule> signCompleteModule = new MutableLiveData<>();
    /**
     * Result of a successful getSignReward, carrying the reward list the caller passed in.
     */
    public MutableLiveData<TaskCenterCompleteModule> continuousSignCompleteModule = new MutableLiveData<>();

    /**
     * Task list for fatherTaskId 5, filled by getDailyTaskList and reloaded after each successful
     * daily reward claim.
     */
    public MutableLiveData<TaskCenterTaskModule.DataBean> dailyTaskModule = new MutableLiveData<>();
    /**
     * Result of a successful getDailyTaskReward, with the caller's reward list attached.
     */
    public MutableLiveData<TaskCenterCompleteModule> dailyCompleteModule = new MutableLiveData<>();

    /**
     * Task list for fatherTaskId 6, filled by getRechargeTaskList and reloaded after each
     * successful recharge reward claim.
     */
    public MutableLiveData<TaskCenterTaskModule.DataBean> rechargeTaskModule = new MutableLiveData<>();
    /**
     * Result of a successful getRechargeTaskReward, with the caller's reward list attached.
     */
    public MutableLiveData<TaskCenterCompleteModule> rechargeCompleteModule = new MutableLiveData<>();
    /**
     * Red-dot response whose redPoint flag getRedPoint sets to true when any entry reports a red
     * dot.
     */
    public MutableLiveData<TaskCenterRedPointModule> redPointModule = new MutableLiveData<>();


    /**
     * Seven-day sign-in info from getSignDataNew. It is never set from a response whose
     * signInStatus is -1.
     */
    public MutableLiveData<SignModule> signLiveNewData = new MutableLiveData<>();
    /**
     * Result of a successful signInNew.
     */
    public MutableLiveData<SignConfirmModule> signConfirmNewLiveData = new MutableLiveData<>();
    /**
     * Recommended live list from getNewRecommendLive, set only when HttpStatusHelp.isSuccess
     * accepts the response.
     */
    public MutableLiveData<LiveOneModule> recommendNewLiveData = new MutableLiveData<>();


    /**
     * Fetches the sign calendar. The uid is read through
     * HPAccountManager.getHPAccount().getProfile(), so an account with a profile must exist before
     * this is called.
     */
    public void getSignData() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        // subscribeOn newThread keeps the request off the main thread. observeOn mainThread is
        // what lets onNext call setValue, which LiveData accepts only on the main thread.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterSignList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterSignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to BaseViewModel's addDisposable, as every
                        // request here does except getNewRecommendLive.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterSignModule taskCenterSignModule) {
                        // Responses with a non-zero ret or no data are dropped, so signData keeps
                        // its previous value.
                        if (taskCenterSignModule.getRet() == 0 && taskCenterSignModule.getData() != null) {
                            TaskCenterSignModule.DataBean data = taskCenterSignModule.getData();
                            List<TaskCenterSignModule.WeekListBean> weekList = data.getWeekList();
                            // Copies the parent's weekNum into every week entry so each entry can
                            // be drawn against the current day on its own. For example, with
                            // weekNum 3 and seven entries, all seven get currentDay 3.
                            for (TaskCenterSignModule.WeekListBean bean : weekList) {
                                bean.setCurrentDay(data.getWeekNum());
                            }

                            List<TaskCenterSignModule.ContinuousListBean> continuousList = data.getContinuousList();
                            // Does the same for the streak: every continuous-reward entry gets
                            // signContinuousDay, for example 4 for a four-day streak.
                            for (TaskCenterSignModule.ContinuousListBean bean : continuousList) {
                                bean.setSignContinuousDay(data.getSignContinuousDay());
                            }

                            // Published only after both loops have run, so observers never see
                            // entries without the stamped values.
                            signData.setValue(data);
                        }
                    }

                    // Network and parse errors end here with no state change and no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Signs the user in for today. On ret 0 it posts the result, then reloads the calendar and the
     * red dot. Any other ret shows the server's msg as a short toast when msg is not null.
     */
    public void signIn() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterSignIn(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        if (module.getRet() == 0) {
                            signCompleteModule.setValue(module);
                            // The reload comes after posting so the calendar reflects the new
                            // sign-in. The two reload requests run independently and may finish in
                            // either order.
                            getSignData();
                            getRedPoint();
                        } else {
                            if (module.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Claims the continuous-sign reward for the given day. The list is not sent to the server; it
     * is attached to the successful response so observers of continuousSignCompleteModule can show
     * what was earned.
     */
    public void getSignReward(int day, final List<TaskCenterRewardBean> list) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("day", day)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterSignGetReward(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        if (module.getRet() == 0) {
                            // This must happen before setValue, because observers read the reward
                            // list from the module they receive.
                            module.setRewardList(list);
                            continuousSignCompleteModule.setValue(module);
                            getSignData();
                            getRedPoint();
                        } else {
                            if (module.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Loads the daily task list (fatherTaskId 5). showLevel is 1 when MainViewModel holds login
     * info with a login count above 0. It is 0 otherwise, including when no MainViewModel is
     * obtained or its login info is not loaded yet. For example, loginCount 0 gives 0 and
     * loginCount 2 gives 1.
     */
    public void getDailyTaskList() {
        // ViewModelHelper can return null when it has no provider, no owner and no
        // FragmentActivity, and the null check below covers that case.
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null
                && mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("fatherTaskId", 5)
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterTaskList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterTaskModule module) {
                        if (module.getRet() == 0 && module.getData() != null) {
                            dailyTaskModule.setValue(module.getData());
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
     * Claims the reward for one daily task, identified by sysId, using the same showLevel rule as
     * getDailyTaskList. On success it attaches the caller's reward list, posts
     * dailyCompleteModule, then reloads the daily list and the red dot. On failure it shows msg as
     * a toast when present.
     */
    public void getDailyTaskReward(int sysId, final List<TaskCenterRewardBean> list) {
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null
                && mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("showLevel", showLevel)
                .put("sysId", sysId)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterTaskGetReward(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        if (module.getRet() == 0) {
                            module.setRewardList(list);
                            dailyCompleteModule.setValue(module);
                            // The reload computes showLevel again, so it uses whatever login info
                            // MainViewModel holds at that moment.
                            getDailyTaskList();
                            getRedPoint();
                        } else {
                            if (module.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Recharge counterpart of getDailyTaskList. It uses the same endpoint and showLevel rule, but
     * sends fatherTaskId 6 and posts to rechargeTaskModule.
     */
    public void getRechargeTaskList() {
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null
                && mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("fatherTaskId", 6)
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterTaskList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterTaskModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterTaskModule module) {
                        if (module.getRet() == 0 && module.getData() != null) {
                            rechargeTaskModule.setValue(module.getData());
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
     * Recharge counterpart of getDailyTaskReward. Both call taskCenterTaskGetReward and differ
     * only in which LiveData receives the result and which list is reloaded afterwards.
     */
    public void getRechargeTaskReward(int sysId, final List<TaskCenterRewardBean> list) {
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null
                && mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("sysId", sysId)
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).taskCenterTaskGetReward(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterCompleteModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterCompleteModule module) {
                        if (module.getRet() == 0) {
                            module.setRewardList(list);
                            rechargeCompleteModule.setValue(module);
                            getRechargeTaskList();
                            getRedPoint();
                        } else {
                            if (module.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), module.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Tells the server the user watched a live stream. The response, errors and completion are all
     * ignored, so callers get no feedback.
     */
    public void reportWatchLive() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).reportWatchLive(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {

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
     * Fetches the red-dot state. Unlike the other calls, it returns early when there is no account
     * or profile, so it can be called before login without reaching the uid lookup.
     */
    public void getRedPoint() {
        if (HPAccountManager.getHPAccount() == null || HPAccountManager.getHPAccount().getProfile() == null)
            return;
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null
                && mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0) {
            showLevel = 1;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("showLevel", showLevel)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getRedDot(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCenterRedPointModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCenterRedPointModule taskCenterRedPointModule) {
                        if (HttpStatusHelp.isSuccess(taskCenterRedPointModule)) {
                            // Resets the flag to false at each step and stops at the first entry
                            // whose isRedRot is true. For entries [false, true, false], the flag
                            // ends true at the second entry. With an empty list, setRedPoint is
                            // never called and the module keeps its own initial value.
                            for (TaskCenterRedPointModule.DataBean bean : taskCenterRedPointModule.getData()) {
                                taskCenterRedPointModule.setRedPoint(false);
                                if (bean.isRedRot()) {
                                    taskCenterRedPointModule.setRedPoint(true);
                                    break;
                                }
                            }
                            // Posted whether or not a red dot was found, so observers can also
                            // clear a badge.
                            redPointModule.setValue(taskCenterRedPointModule);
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
     * Loads the seven-day sign-in info, using the same uid precondition as getSignData.
     */
    public void getSignDataNew() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignInInfo(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignModule signModule) {
                        // Responses with signInStatus -1 are filtered out, so observers of
                        // signLiveNewData never receive that status.
                        if (signModule.getRet() == 0 && signModule.getData() != null && signModule.getData().getSignInStatus() != -1) {
                            signLiveNewData.setValue(signModule);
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
     * Performs the seven-day sign-in. Unlike signIn, it reloads nothing afterwards, so any refresh
     * is up to the observer of signConfirmNewLiveData.
     */
    public void signInNew() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignIn(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignConfirmModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignConfirmModule signConfirmModule) {
                        if (signConfirmModule.getRet() == 0) {
                            signConfirmNewLiveData.setValue(signConfirmModule);
                        } else {
                            if (signConfirmModule.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), signConfirmModule.getMsg(), Toast.LENGTH_SHORT).show();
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

    //推荐直播列表接口
    public void getNewRecommendLive() {
        // Returns early without an account. This call goes through retrofitAPI and LiveApi on the
        // io scheduler, not through retrofitNewAPI on a new thread.
        if (HPAccountManager.getHPAccount() == null) return;
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveOneModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveOneModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            recommendNewLiveData.setValue(module);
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
