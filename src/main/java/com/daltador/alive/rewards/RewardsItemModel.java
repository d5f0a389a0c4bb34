/*
 * Holds the data for one rewards entry: an int type, int title and description values, two URL
 * strings, a local-info flag and an int icon value. The seven-argument constructor fills every
 * field, while the three-argument one sets only type, title and the flag. Title and description
 * can be set only through a constructor; the other fields also have setters.
 */
package com.daltador.alive.rewards;

public class RewardsItemModel {


    private int _type;
    /**
     * Title and description are held as int values rather than text, and their getters return them
     * unchanged.
     */
    private int _title;
    private int _description;
    private String _learnMoreUrl;
    private String _doTaskUrl;
    private boolean _isLocalInfo;
    private int _icResource;

    public RewardsItemModel(final int type,
                            final int title,
                            final int description,
                            final String learnMoreUrl,
                            final String doTaskUrl,
                            final boolean isLocalInfo,
                            int icResource)
    {
        _type = type;
        _title = title;
        _description = description;
        _learnMoreUrl = learnMoreUrl;
        _doTaskUrl = doTaskUrl;
        _isLocalInfo = isLocalInfo;
        _icResource = icResource;
    }

    /**
     * Description and icResource stay at 0 and both URLs stay null here, so code calling
     * getLearnMoreUrl or getDoTaskUrl on an item built this way must handle null.
     */
    public RewardsItemModel(final int type,
                            final int title,
                            boolean isLocalInfo)
    {
        _type = type;
        _title = title;
        _isLocalInfo = isLocalInfo;
    }

    public int getType() {
        return _type;
    }

    public void setType(final int type) {
        _type = type;
    }

    public int getTitle() {
        return _title;
    }

    public int getDescription() {
        return _description;
    }

    public int getIcResource() {
        return _icResource;
    }

    public void setIcResource(final int icResource) {
        _icResource = icResource;
    }

    public String getLearnMoreUrl() {
        return _learnMoreUrl;
    }

    public void setLearnMoreUrl(final String learnMoreUrl) {
        _learnMoreUrl = learnMoreUrl;
    }

    public String getDoTaskUrl() {
        return _doTaskUrl;
    }

    public void setDoTaskUrl(final String doTaskUrl) {
        _doTaskUrl = doTaskUrl;
    }

    public boolean isLocalInfo() {
        return _isLocalInfo;
    }

    public void setLocalInfo(final boolean localInfo) {
        _isLocalInfo = localInfo;
    }
}
