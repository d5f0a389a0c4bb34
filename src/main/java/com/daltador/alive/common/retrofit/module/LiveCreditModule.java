/*
 * Holds a status code, a message and a list of LiveModule.SelfBean entries, with plain getters and
 * setters.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveCreditModule extends ErrorModule{

   private int ret;
   private String msg;
   private List<LiveModule.SelfBean> list;

   public int getRet() {
       return ret;
   }

   /**
    * Takes a boxed Integer and unboxes it into the int field, so passing null throws
    * NullPointerException.
    */
   public void setRet(Integer ret) {
       this.ret = ret;
   }

   public String getMsg() {
       return msg;
   }

   public void setMsg(String msg) {
       this.msg = msg;
   }

   public List<LiveModule.SelfBean> getList() {
       return list;
   }

   public void setList(List<LiveModule.SelfBean> list) {
       this.list = list;
   }

}
