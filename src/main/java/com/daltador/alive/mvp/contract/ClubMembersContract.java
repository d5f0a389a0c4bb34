/*
 * Links a club member list to its presenter, with paged loads tagged by a LoadType on both sides.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubMembersContract {
  interface View extends BaseView<Presenter> {
    <T extends BaseModule> void dealMembers(T module, LoadType type);

    <T extends BaseModule> void dealApplyAll(T module);

    <T extends BaseModule> void dealClubSelf(T module);

    <T extends BaseModule> void membersRemove(int index);

    void updateValue(int type);
  }

  interface Presenter extends BasePresenter {
    void getClubMembers(LoadType type);

    void getClubSelf();

    void applyAll();

    /**
     * Takes the row position along with the user and family ids; membersRemove on the View side
     * takes an index, so a removal can be matched to its row.
     */
    void removeUser(int userId, int familyId, int position);

    int getType();
    boolean isSelf();
  }
}
