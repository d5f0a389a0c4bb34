/*
 * Pairs one UserRedpacketBean with a list of RobbedListBean entries on top of EmptyModule. Both
 * types are nested in LiveRedEnvelopesRobbedModule and are reused here rather than declared again.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveRedEnvelopesGrabListModule extends EmptyModule {
private LiveRedEnvelopesRobbedModule.UserRedpacketBean user_redpacket;

    /**
     * Null until setList is called; getList returns the stored reference itself.
     */
    private List<LiveRedEnvelopesRobbedModule.RobbedListBean> list;
    public LiveRedEnvelopesRobbedModule.UserRedpacketBean getUser_redpacket() {
        return user_redpacket;
    }

    public void setUser_redpacket(LiveRedEnvelopesRobbedModule.UserRedpacketBean user_redpacket) {
        this.user_redpacket = user_redpacket;
    }

    public List<LiveRedEnvelopesRobbedModule.RobbedListBean> getList() {
        return list;
    }

    public void setList(List<LiveRedEnvelopesRobbedModule.RobbedListBean> list) {
        this.list = list;
    }

}
