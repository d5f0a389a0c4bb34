/*
 * Holds a link's key id, descendant id, descendant kind and type, sort key and raw parameter text
 * on top of ItemBase. Copying comes in two forms: the copy constructor takes fields and text
 * directly, while copyFrom goes through the setters so the text is re-parsed via
 * initializeFromDictionary. Subclasses hook into setStringParameters, replaceParameters and
 * removeParameters to keep parsed data in step with the stored text.
 */
package com.daltador.alive.entities;

import java.util.Map;

public class LinkBase extends ItemBase {

    private int _keyId;
    private int _descendantId;
    private Common.EDescendant _descendant;
    private int _sortKey;
    protected String _stringParameters ;
    private int _descendantType ;
    /**
     * Serves as the unset value for the descendant type and, in initializeDefault, for the
     * descendant id too.
     */
    public static final int DefaultDescendantType = -1 ;

    //region Protocol
    public LinkBase(int globalType) {
        super( globalType);
        // Starting from empty text means getStringParameters returns "" rather than null until
        // parameters are set.
        _stringParameters = "" ;
    }

    public LinkBase(LinkBase source) {
        // The source's global type enum is turned back into its int flag because ItemBase is built
        // from the int form.
        super(Common.EGlobalType.toInt(source.getGlobalType()));
        _stringParameters = "";
        Initialize(source);
    }

    public LinkBase (int globalType, int id, int keyId, int descendantId, Common.EDescendant descendant
            , int sortKey, String parameters, int flags, String key, int descendantType ) {
        super(globalType, id, 1, flags, key);
        _keyId = keyId;
        _descendantId = descendantId;
        _descendant = descendant;
        _sortKey = sortKey;
        _stringParameters = parameters;
        _descendantType = descendantType;
    }

    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.LINK  ;
    }

    @Override
    public void setId(int value)
    {
        super.setId( value ) ;
    }


    public int getKeyId()
    {
        return _keyId  ;
    }
    public void setKeyId(int value)
    {
        _keyId = value ;
    }

    public int getDescendantId()
    {
        return _descendantId  ;
    }

    public void setDescendantId(int value)
    {
        _descendantId = value ;
    }

    public Common.EDescendant getDescendant()
    {
        return _descendant  ;
    }

    public void setDescendant(Common.EDescendant value)
    {
        _descendant = value ;
    }

    public int getDescendantType()
    {
        return _descendantType  ;
    }

    public void setDescendantType(int value)
    {
        _descendantType = value ;
    }

    public int getSortKey()
    {
        return _sortKey ;
    }
    public void setSortKey(int sortKey)
    {
        _sortKey = sortKey ;
    }

    protected String getStringParameters()
    {
        return _stringParameters ;
    }

    public void setStringParameters(String value) {
        _stringParameters = value;
        // Setting the text also parses it with the default parser and hands the key/value map to
        // initializeFromDictionary, which does nothing here, so an override sees every new text.
        initializeFromDictionary(ParametersParser.Default.parseParameters(value));
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        // Descendant id, descendant type and key id all default to -1, sort key to 1 and
        // descendant kind to NONE.
        _descendantId = DefaultDescendantType ;
        _keyId = -1 ;
        _sortKey = 1 ;
        _descendant = Common.EDescendant.NONE ;
        _descendantType = DefaultDescendantType ;
    }

    protected void replaceParameters() {
    }

    /**
     * Copies id, version, tag key and all link fields straight into the fields, so
     * setStringParameters parsing is not triggered; the text comes from the source's
     * getParametersString, which a subclass such as LinkPreset can rebuild from its members.
     */
    private void Initialize(LinkBase source) {
        setId(source.getId());
        setVersion(source.getVersion());
        // A null tag key on the source is stored as empty text.
        setTagKey(source.getTagKey() == null ? "" : source.getTagKey());
        _keyId = source.getKeyId();
        _descendantId = source.getDescendantId();
        _descendant = source.getDescendant();
        _sortKey = source.getSortKey();
        // The source's parameter text is taken without parsing, unlike copyFrom.
        _stringParameters = source.getParametersString();
        _descendantType = source.getDescendantType();
    }
    //endregion

    //region Methods
    protected void initializeFromDictionary(Map<String, String> pairs)
    {

    }
    public String getParametersString() {
        return getParametersString(Common.ECompatibility.NONE);
    }

    /**
     * This base version ignores the compatibility argument and returns the stored text; LinkPreset
     * replaces it with regenerated text.
     */
    public String getParametersString(Common.ECompatibility compatibility) {
        return getStringParameters();
    }

    public void initilizeStringParameters(String parameters) {
        setStringParameters(parameters);
    }

    /**
     * Goes through the setters, with the parameter text set last, so it is parsed only after the
     * other fields are in place.
     */
    protected void copyFrom(LinkBase source) {
        setKeyId(source.getKeyId());
        setDescendantId(source.getDescendantId());
        setDescendant(source.getDescendant());
        setSortKey(source.getSortKey());
        setVersion(source.getVersion());
        setTagKey(source.getTagKey() == null ? "" : source.getTagKey());
        setStateFlag(source._state);
        setDescendantType(source.getDescendantType());
        setStringParameters(source.getParametersString());
    }

    protected void removeParameters() {
        // LinkPreset calls this after a successful parse; from then on its getParametersString
        // rebuilds the text from the members.
        _stringParameters = "";
    }
    //endregion

    //region ProtocolVersion
    public int getProtocol()
    {
        // LinkPreset compares stored parameter versions against this protocol number.
        return 1 ;
    }
    //endregion
}
