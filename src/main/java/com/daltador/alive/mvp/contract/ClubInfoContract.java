/*
 * Pairs a club detail screen with its presenter. Every presenter method returns void, so each
 * outcome can reach the screen only through a View callback, and most callbacks take a BaseModule
 * subtype that the caller picks at each call. Image handling spans both sides: the presenter
 * offers takePhoto, chooseImage and onActivityResult, while the view is told the chosen image url,
 * upload progress as a String, and the finished upload url.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubInfoContract{
  interface View extends BaseView<Presenter>{
    <T extends BaseModule> void dealInfo(T module);
    <T extends BaseModule> void dealTeam(T module);
    <T extends BaseModule> void bindClubFans(T module);
    <T extends BaseModule> void bindClubStreamers(T module);
    <T extends BaseModule> void bindClubMembers(T module);
    <T extends BaseModule> void dealFollow(T module);
    <T extends BaseModule> void bindAddTeam(T module);
    <T extends BaseModule> void editFinish(T module);
    void onStartEdit();
    void onSaveEdit();
    void chooseImage(String url);
    void uploadComplete(String url);
    void dealImageProgress(String precent);
  }

  interface Presenter extends BasePresenter{
    void getClubInfo();
    void getClubStreams();
    void getClubFans();
    void getClubMembers();
    void takePhoto();
    void chooseImage();
    void editClub();
    void onActivityResult(int resultCode,int requestCode,Intent data);
    void followClub(boolean follow);
    void addTeam(int team);
  }
}
