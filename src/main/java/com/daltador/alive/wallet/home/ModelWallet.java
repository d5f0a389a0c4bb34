/*
 * Wraps a server JWalletInfo as a wallet list row. Amounts, fees, limits and rates are read
 * straight from the wrapped info, while the title override, image URL, precision and checked state
 * are local values the caller sets. Two wallets are equal when their currency codes match.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.servers.api_financial_account.models.JWalletInfo;

@SuppressWarnings("unused,WeakerAccess")
public class ModelWallet implements IWalletListEntry {

    public static final String DEFAULT_IMG = "coin-default";
    /**
     * A format pattern for a currency image path; with code "abc", String.format gives
     * "catalog-currencies/abc.png".
     */
    public static final String IMAGE_URL_SUFFIX = "catalog-currencies/%s.png";

    private String _title;
    private int _precision;
    private boolean _checked;
    private String _imgUrl;
    private JWalletInfo _walletEntry;
    private final IHPAccountEnvironment _environment;

    ModelWallet(IHPAccountEnvironment env, JWalletInfo walletEntry) {
        _environment = env;
        _walletEntry = walletEntry;
    }

    @Override
    public long getEntryId() {
        // The id is a hash of the wallet's string id, computed on every call rather than stored.
        return StringHelper.generateStableHash(_walletEntry.getId());
    }

    public String getImageUrl() {
        return _imgUrl;
    }

    public void setImageUrl(String url) {
        _imgUrl = url;
    }

    public String getTitle() {
        // A null override falls back to the server title; any non-null value, even an empty
        // string, replaces it.
        return _title == null ? _walletEntry.getTitle() : _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public String getAmount() {
        return _walletEntry.getAmount();
    }

    public String getCurrencyCode() {
        return _walletEntry.getCurrency();
    }

    public boolean isChecked() {
        return _checked;
    }

    public void setChecked(boolean value) {
        _checked = value;
    }

    public double getConversationRate() {
        // Parses the server string on each call; a value that is not a number throws.
        return Double.valueOf(_walletEntry.getConversationRate());
    }

    public String getFee() {
        return _walletEntry.getFee();
    }

    public String getLimitTransfer() {
        return _walletEntry.getLimitTransfer();
    }

    public String getLimitRedPacket() {
        return _walletEntry.getLimitRedPacket();
    }

    public int getDeliveryTime() {
        return _walletEntry.getDeliveryTime();
    }

    public int getDecimalPlaces() {
        return _walletEntry.getDecimalPlaces();
    }

    public int getPrecision(){
        return _precision;
    }

    public void setPrecision(int value){
        _precision = value;
    }

    /**
     * Compares only currency codes, so two wallets with the same currency are equal whatever their
     * amounts or titles.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ModelWallet))
            return false;

        ModelWallet another = (ModelWallet) obj;
        return another.getCurrencyCode().equals(getCurrencyCode());
    }

    @Override
    public int getViewType() {
        // Every wallet uses view type 2.
        return 2;
    }
}
