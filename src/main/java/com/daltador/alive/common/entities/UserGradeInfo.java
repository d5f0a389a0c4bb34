/*
 * Plain holder for one user grade record, with a getter and a public setter for each private
 * field. Each setter stores its value unchanged and each getter returns it unchanged, with no
 * checks and no derived values. The getters and setLv carry @Override and so implement IUserGrade.
 * Any field never set reads as 0, 0f or null.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

public class UserGradeInfo implements IUserGrade {
    private int lv;
    private int id;
    private String name;
    /**
     * exp, next and upgrade are long, so values beyond int range are stored without overflow.
     */
    private long exp;
    private long next;
    private long upgrade;
    /**
     * The color, image, ranking_ico and ranking_bg values are kept as plain strings, and no format
     * is checked.
     */
    private String border_color;
    private String color;
    private String image;
    private String bg_color_to;
    private String bg_color_from;
    /**
     * Stored as a float and returned unscaled; no range is enforced, so any value that is set is
     * returned as it is.
     */
    private float progress;
    private int ranking;
    private String ranking_ico;
    private String ranking_bg;

    @Override
    public int getLv() {
        return lv;
    }

    @Override
    public void setLv(int lv) {
        this.lv = lv;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    @Override
    public long getNext() {
        return next;
    }

    public void setNext(long next) {
        this.next = next;
    }

    @Override
    public long getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(long upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Declared after getProgress rather than next to getImage, but it writes the same image field
     * that getImage reads.
     */
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getBg_color_to() {
        return bg_color_to;
    }

    public void setBg_color_to(String bg_color_to) {
        this.bg_color_to = bg_color_to;
    }

    @Override
    public String getBg_color_from() {
        return bg_color_from;
    }

    public void setBg_color_from(String bg_color_from) {
        this.bg_color_from = bg_color_from;
    }

    @Override
    public String getBorder_color() {
        return border_color;
    }

    @Override
    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    @Override
    public String getRanking_ico() {
        return ranking_ico;
    }

    public void setRanking_ico(String ranking_ico) {
        this.ranking_ico = ranking_ico;
    }

    @Override
    public String getRanking_bg() {
        return ranking_bg;
    }

    public void setRanking_bg(String ranking_bg) {
        this.ranking_bg = ranking_bg;
    }

    /**
     * Pairs with getBorder_color above; both use the border_color field.
     */
    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }
}
