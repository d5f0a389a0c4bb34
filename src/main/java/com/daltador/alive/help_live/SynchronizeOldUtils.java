/*
 * Pushes a locally edited profile to the server in two chained requests. It first fetches the
 * user's stored record by uid, then, in the response callback, builds an edit request whose avatar
 * and image-list entries are either bare file names or slash-prefixed paths. An entry becomes a
 * bare file name when the server already holds an image with that file name outside a
 * "useravatars/" path, or when its URL contains a path listed by AliOssUtils.getUploadImages. Both
 * calls run on the io scheduler and deliver to the main thread, and neither reports errors back.
 */
package com.daltador.alive.help_live;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.utils.AliOssUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class SynchronizeOldUtils {

    /**
     * The profile is read only after the first response arrives, so any changes made to it before
     * then are what gets sent.
     */
    public static void synchronizeProfile(EditorProfile profile) {
        RequestBody userSelf = new RequestBodyBuilder()
                .put("uid", profile.getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(userSelf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final UserSelfModule selfModule) {
                        // A non-zero ret stops here, and no edit is sent.
                        if (selfModule.getRet() != 0) return;
                        List<UserSelfModule.SelfBean.UserImageListBean> imageList = selfModule.getSelf().getUser_image_list();
                        JSONArray jsonArray = new JSONArray();
                        boolean isContain = false;
                        // Each local avatar is checked against every server image and upload path.
                        // The flag is only ever set to true, so one match is enough.
                        for (Avatar avatarImage : profile.getAvatars()) {
                            boolean isUpload = false;
                            for (UserSelfModule.SelfBean.UserImageListBean image : imageList) {
                                // Matching uses a file-name substring: server "x/abc.jpg" matches
                                // local "y/abc.jpg" unless the server path contains
                                // "useravatars/".
                                if (image.getImage().contains(StringUtils.endName(avatarImage.getUrl())) && !image.getImage().contains("useravatars/")) {
                                    isUpload = true;
                                }
                            }
                            for (String pathImage : AliOssUtils.getUploadImages()) {
                                if (avatarImage.getUrl().contains(pathImage)) {
                                    isUpload = true;
                                }
                            }
                            // A matched avatar "a/b/pic.jpg" is sent as "pic.jpg"; otherwise it is
                            // sent as "/a/b/pic.jpg", and a URL that already starts with "/" is
                            // kept as it is.
                            jsonArray.put(isUpload ? StringUtils.endName(avatarImage.getUrl()) : (avatarImage.getUrl().startsWith("/") ? avatarImage.getUrl() : ("/" + avatarImage.getUrl())));
                        }
                        for (String pathImage : AliOssUtils.getUploadImages()) {
                            if (profile.getAvatar().contains(pathImage)) {
                                isContain = true;
                            }
                        }
                        // The main avatar is checked against the server's single avatar field with
                        // the same rule. Either this flag or isContain selects the bare file name.
                        boolean upload = selfModule.getSelf().getAvatar().contains(StringUtils.endName(profile.getAvatar())) && !selfModule.getSelf().getAvatar().contains("useravatars/");
                        RequestBody editBody = new RequestBodyBuilder()
                                .put("sign", profile.getAbout())
                                .put("avatar", upload || isContain ? StringUtils.endName(profile.getAvatar()) : profile.getAvatar().startsWith("/") ? profile.getAvatar() : ("/" + profile.getAvatar()))
                                .put("image_list", jsonArray)
                                .put("nickname", profile.getFirstName())
                                .put("uid", profile.getUserID())
                                .build();
                        // The edit is sent from inside the first response, so it uses server data
                        // fetched just before. Its callbacks are empty, so callers get no
                        // confirmation.
                        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                                .edit(editBody)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
