/*
 * Holds a status code, a message and a list of tag entries. Each ListBean carries an id, a name
 * and an icon, several boolean flags, a live count and layout numbers: line, w_ratio, h_ratio and
 * bar_row. The layout fields have the same names as those in the InfoBean of the home modules.
 * There is no logic, only getters and setters, so every boolean reads false and every int reads 0
 * until set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveTagSubModule extends ErrorModule{


   private int ret;
   private String msg;
   private List<ListBean> list;

   public int getRet() {
       return ret;
   }

   public void setRet(int ret) {
       this.ret = ret;
   }

   public String getMsg() {
       return msg;
   }

   public void setMsg(String msg) {
       this.msg = msg;
   }

   public List<ListBean> getList() {
       return list;
   }

   public void setList(List<ListBean> list) {
       this.list = list;
   }


   public static class ListBean {

       private int id;
       private String name;
       private boolean is_select;//点击推荐位
       /**
        * Stored and read separately from is_select; nothing in this class keeps the two flags in
        * step, so both can be true or both false.
        */
       private boolean is_local_select;
       private boolean is_default;//不在列表中
       /**
        * w_ratio and h_ratio are kept as two ints, as are line and bar_row below. This class does
        * not combine or check them, so zero or negative values pass through unchanged.
        */
       private int w_ratio;
       private String ico;
       private boolean is_lock;
       private int h_ratio;
       private int sum_live;
       private int line;
       /**
        * is_bar and bar_row are independent fields; nothing here requires bar_row to be set when
        * is_bar is true, or zero when it is false.
        */
       private boolean is_bar;
       private int bar_row;
       /**
        * Per-tag flag with the same name as the top-level flag in HomeSubModule; the two are
        * separate fields on different objects.
        */
       private boolean is_recommend;

       public boolean isIs_lock() {
           return is_lock;
       }

       public void setIs_lock(boolean is_lock) {
           this.is_lock = is_lock;
       }

       public int getId() {
           return id;
       }

       public void setId(int id) {
           this.id = id;
       }

       public String getName() {
           return name;
       }

       public void setName(String name) {
           this.name = name;
       }

       public boolean isIs_select() {
           return is_select;
       }

       public void setIs_select(boolean is_select) {
           this.is_select = is_select;
       }

       public boolean isIs_local_select() {
           return is_local_select;
       }

       public void setIs_local_select(boolean is_local_select) {
           this.is_local_select = is_local_select;
       }

       public boolean isIs_default() {
           return is_default;
       }

       public void setIs_default(boolean is_default) {
           this.is_default = is_default;
       }

       public int getW_ratio() {
           return w_ratio;
       }

       public void setW_ratio(int w_ratio) {
           this.w_ratio = w_ratio;
       }

       public String getIco() {
           return ico;
       }

       public void setIco(String ico) {
           this.ico = ico;
       }

       public int getH_ratio() {
           return h_ratio;
       }

       public void setH_ratio(int h_ratio) {
           this.h_ratio = h_ratio;
       }

       public int getSum_live() {
           return sum_live;
       }

       public void setSum_live(int sum_live) {
           this.sum_live = sum_live;
       }

       public int getLine() {
           return line;
       }

       public void setLine(int line) {
           this.line = line;
       }

       public boolean isIs_bar() {
           return is_bar;
       }

       public void setIs_bar(boolean is_bar) {
           this.is_bar = is_bar;
       }

       public int getBar_row() {
           return bar_row;
       }

       public void setBar_row(int bar_row) {
           this.bar_row = bar_row;
       }

       public boolean isIs_recommend() {
           return is_recommend;
       }

       public void setIs_recommend(boolean is_recommend) {
           this.is_recommend = is_recommend;
       }
   }

}
