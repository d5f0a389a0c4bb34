/*
 * Reads and writes rows of the sets table (words, audio clips and titles) and finds them through
 * the links table that ties each set to a parent. Queries are built once as static strings from
 * the column metadata of TableSet and the shared links table, and createItem turns each row into a
 * Word, SetAudio or SetTitle according to its type column. The lesson and word walks recurse into
 * child presets linked to the parent; the lesson walk also interleaves them by link sort key and
 * shuffles positionless words when a Random is given. The category walk builds a one-level Node
 * tree and flattens it. Titles are split into leading and trailing lists, meanings resolve to
 * words through a lazily made ProviderMergeMeaning, and inserts bind fifteen columns through
 * BinderInsert.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.LRLinkPreset;
import com.daltador.alive.entities.LRSet;
import com.daltador.alive.entities.LinkBase;
import com.daltador.alive.entities.SetAudio;
import com.daltador.alive.entities.SetBase;
import com.daltador.alive.entities.SetTitle;
import com.daltador.alive.entities.Word;
import com.daltador.alive.entities.WordContext;
import com.daltador.alive.entities.builders.BuilderSet;
import com.daltador.alive.entities.interfaces.IParametersLink;
import com.daltador.alive.entities.parameters.ParametersLinkTitle;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.ProxyAssociation;
import com.daltador.alive.entities.proxy.ProxyMeaning;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ProviderSet extends ProviderEntity<SetBase> {

    /**
     * The JOIN queries use the aliased form so set columns stay apart from link columns of the
     * same name, such as id, sortKey and parameters.
     */
    private final static TableSet TABLE = TableSet.create("TSets", "ts");
    private final static ProviderLinks.TableLinks T_LINKS = ProviderLinks.TABLE;
    private final static EntryBuilder BUILDER = new EntryBuilder();
    /**
     * All three builders run createItem; BUILDER_WORD and BUILDER_AUDIO only cast its result to
     * the element type a typed select expects.
     */
    private final static EntryBuilderCast<Word> BUILDER_WORD = new EntryBuilderCast<>();
    private final static EntryBuilderCast<SetAudio> BUILDER_AUDIO = new EntryBuilderCast<>();
    /**
     * Lookup by primary key; the id is bound as a string argument, not pasted into the SQL.
     */
    private final static String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE.getFields(), TABLE.getName());
    private final static String SqlSelectAllByParent = sqlSelectAllByParent(TABLE, T_LINKS);
    private final static String SqlSelectByParent = sqlSelectByParent(TABLE, T_LINKS);
    /**
     * Joins each word-linked set (link type 2, objectType 1) under the bound parent and appends
     * the link's sort key and parameters under fixed names. Sorting by link id after sort key
     * gives equal sort keys a stable order.
     */
    private final static String SQL_SELECT_WORDS_BY_PARENT = String.format("SELECT %s,%s AS tl_sort_key,%s AS tl_parameters FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND %s=1 ORDER BY %s,%s"
            , TABLE.getAliases(), T_LINKS.sortKey.Alias, T_LINKS.parameters.Alias, TABLE.getNameWithAlias(), T_LINKS.getNameWithAlias(), T_LINKS.keyId.Alias
            , T_LINKS.type.Alias, T_LINKS.objectId.Alias, TABLE.id.Alias, T_LINKS.objectType.Alias
            , T_LINKS.sortKey.Alias, T_LINKS.id.Alias);

    /**
     * Like the query above, but it also accepts objectType -1 and adds no link columns; getWords
     * uses it.
     */
    private final static String SQL_SELECT_WORDS = String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=1 OR %s=-1) ORDER BY %s,%s"
            , TABLE.getAliases(), TABLE.getNameWithAlias(), T_LINKS.getNameWithAlias(), T_LINKS.keyId.Alias, T_LINKS.type.Alias
            , T_LINKS.objectId.Alias, TABLE.id.Alias, T_LINKS.objectType.Alias, T_LINKS.objectType.Alias
            , T_LINKS.sortKey.Alias, T_LINKS.id.Alias);

    /**
     * The AUDIO ordinal is written into the SQL text. With no ORDER BY, row order is whatever
     * SQLite returns.
     */
    private final static String SQL_SELECT_AUDIOS_BY_PARENT = String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=%s) "
            , TABLE.getAliases(), TABLE.getNameWithAlias(), T_LINKS.getNameWithAlias(), T_LINKS.keyId.Alias, T_LINKS.type.Alias
            , T_LINKS.objectId.Alias, TABLE.id.Alias, T_LINKS.objectType.Alias, Common.ESetType.AUDIO.ordinal());

    /**
     * The link parameters come back as linkparam, which getTitlesOrdered reads by name. Rows are
     * ordered by link sort key only.
     */
    private final static String SQL_SELECT_TITLES = String.format("SELECT %s,%s AS linkparam FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND (%s=1 OR %s=-1) ORDER BY %s ASC"
            , TABLE.getAliases(), T_LINKS.parameters.Alias, TABLE.getNameWithAlias(), T_LINKS.getNameWithAlias()
            , T_LINKS.keyId.Alias, T_LINKS.type.Alias, T_LINKS.objectId.Alias, TABLE.id.Alias
            , T_LINKS.objectType.Alias, T_LINKS.objectType.Alias
            , T_LINKS.sortKey.Alias);

    /**
     * No join with links: this matches every word-type set in the table, whatever its parent.
     */
    private final static String SQL_SELECT_ALL_WORDS = String.format("SELECT %s FROM %s WHERE %s=%s", TABLE, TABLE.getName(), TABLE.type, Common.ESetType.WORD.ordinal());

    /**
     * Created on first use by getProviderMeaning and kept for the life of this provider.
     */
    private ProviderMergeMeaning _providerMeaning;

    public ProviderSet(IHPAccountEnvironment sessionEnv)
    {
        super(sessionEnv);
    }

    private static String sqlSelectAllByParent(Table table, ProviderLinks.TableLinks tLinks)
    {
        // Unaliased join of every set linked under the bound parent with link type 2, for any
        // objectType and with no ordering.
        return String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s", table.getFields(), table.getName()
                , tLinks.getName(), tLinks.keyId, tLinks.type, tLinks.objectId, table.id);
    }

    // the set types are filled in later by a second String.format
    private static String sqlSelectByParent(Table table, ProviderLinks.TableLinks tLinks)
    {
        // Example: the %%s survives as %s, so getByParentId can later format in "1,3" to get "IN
        // (1,3)" when the chosen ordinals are 1 and 3.
        return String.format("SELECT %s FROM %s JOIN %s ON %s=? AND %s=2 AND %s=%s AND %s IN (%%s) ORDER BY %s ASC"
                , table.getFields(), table.getName(), tLinks.getName(), tLinks.keyId, tLinks.type, tLinks.objectId
                , table.id, tLinks.objectType, tLinks.sortKey);
    }

    @Override
    protected Table getTable()
    {
        return TABLE;
    }

    public LRSet getById(int connectionGlobalId, int id)
    {
        // Reads through BUILDER, so the result is whichever LRSet subclass createItem picks for
        // the row's type.
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, getConnection(connectionGlobalId), BUILDER, null);
    }

    public SetBase getBaseById (int connectionGlobalId, int id)
    {
        // Uses the base-class path with no builder, which ends in build below and returns the row
        // as SetBase.
        return super.selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, connectionGlobalId);
    }

    /**
     * With no types, every set linked under the parent is returned, unordered. With types, their
     * ordinals are joined into the IN list and rows are sorted by link sort key. Ordinals are
     * inlined because they are plain ints; only parentId is bound. Reordering ESetType would
     * change which stored values match.
     */
    public List<LRSet> getByParentId(int connectionGlobalId, int parentId, Common.ESetType... types)
    {
        String strQuery = SqlSelectAllByParent;
        if (types.length > 0) {
            Integer[] numbers = new Integer[types.length];
            for (int index = 0; index < types.length; index++)
                numbers[index] = types[index].ordinal();
            strQuery = String.format(SqlSelectByParent, TextUtils.join(",", numbers));
        }
        return select(strQuery, new String[]{String.valueOf(parentId)}, connectionGlobalId, BUILDER);
    }
    /**
     * Builds the query exactly as getByParentId does, but reads through the base select, so rows
     * come back typed as SetBase.
     */
    public List<SetBase> getBaseByParentId(int connectionGlobalId, int parentId, Common.ESetType... types) {
        String strQuery = SqlSelectAllByParent;
        if (types.length > 0) {
            Integer[] numbers = new Integer[types.length];
            for (int index = 0; index < types.length; index++)
                numbers[index] = types[index].ordinal();
            strQuery = String.format(SqlSelectByParent, TextUtils.join(",", numbers));
        }
        return select(strQuery, new String[]{String.valueOf(parentId)}, connectionGlobalId);
    }


    @Override
    protected SetBase build(Cursor cursor, IDbContext context) {
        return createItem(cursor, context);
    }

    private static LRSet createItem(Cursor cursor, IDbContext context)
    {
        // All three branches read the same sixteen columns by fixed index. So every query that
        // feeds this method must list the set table's columns first, in TableSet order, and put
        // any extra link columns after them.
        int itemType = cursor.getInt(TABLE.type.Index);

        if (itemType == Common.ESetType.WORD.ordinal())
            return new Word(
                    // general
                    cursor.getInt(TABLE.globalType.Index),
                    cursor.getInt(TABLE.id.Index),
                    cursor.getInt(TABLE.parentId.Index),
                    cursor.getInt(TABLE.sortKey.Index),
                    cursor.getInt(TABLE.type.Index),
                    cursor.getInt(TABLE.state.Index),
                    cursor.getString(TABLE.name.Index),
                    cursor.getString(TABLE.title.Index),
                    cursor.getString(TABLE.parameters.Index),
                    cursor.getString(TABLE.statistics.Index),
                    cursor.getString(TABLE.creationDate.Index),
                    cursor.getString(TABLE.lastModified.Index),
                    cursor.getInt(TABLE.version.Index),
                    cursor.getString(TABLE.tag.Index),
                    cursor.getString(TABLE.locale.Index),
                    cursor.getString(TABLE.meaning.Index)
            );

        else if (itemType == Common.ESetType.AUDIO.ordinal())
            return new SetAudio(
                    // general
                    cursor.getInt(TABLE.globalType.Index),
                    cursor.getInt(TABLE.id.Index),
                    cursor.getInt(TABLE.parentId.Index),
                    cursor.getInt(TABLE.sortKey.Index),
                    cursor.getInt(TABLE.type.Index),
                    cursor.getInt(TABLE.state.Index),
                    cursor.getString(TABLE.name.Index),
                    cursor.getString(TABLE.title.Index),
                    cursor.getString(TABLE.parameters.Index),
                    cursor.getString(TABLE.statistics.Index),
                    cursor.getString(TABLE.creationDate.Index),
                    cursor.getString(TABLE.lastModified.Index),
                    cursor.getInt(TABLE.version.Index),
                    cursor.getString(TABLE.tag.Index),
                    cursor.getString(TABLE.locale.Index),
                    cursor.getString(TABLE.meaning.Index)
            );

        else if (itemType == Common.ESetType.TITLE.ordinal())
            return new SetTitle(
                    // general
                    cursor.getInt(TABLE.globalType.Index),
                    cursor.getInt(TABLE.id.Index),
                    cursor.getInt(TABLE.parentId.Index),
                    cursor.getInt(TABLE.sortKey.Index),
                    cursor.getInt(TABLE.type.Index),
                    cursor.getInt(TABLE.state.Index),
                    cursor.getString(TABLE.name.Index),
                    cursor.getString(TABLE.title.Index),
                    cursor.getString(TABLE.parameters.Index),
                    cursor.getString(TABLE.statistics.Index),
                    cursor.getString(TABLE.creationDate.Index),
                    cursor.getString(TABLE.lastModified.Index),
                    cursor.getInt(TABLE.version.Index),
                    cursor.getString(TABLE.tag.Index),
                    cursor.getString(TABLE.locale.Index),
                    cursor.getString(TABLE.meaning.Index)
            );

        // A type value that is not WORD, AUDIO or TITLE gives null.
        return null;
    }

    /**
     * Two cursors advance together. One holds the words linked to the parent, in link sort-key
     * order. The other holds the child presets of the sub-preset types, linked with type 1, also
     * in sort-key order. Child presets are expanded by recursion, so each nested preset adds its
     * words at the place its link's sort key gives it.
     */
    public List<WordContext> getWordsByLesson(int connectionGlobalId, int parentId, Random random) {
        List<WordContext> result = new ArrayList<>();
        Cursor cursor = null;

        try {
            // get by words in table `TSets`
            cursor = rawQuery(SQL_SELECT_WORDS_BY_PARENT, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));

            // get by links
            Cursor cursorLink = null;
            ProviderLinks.TableLinks T_LINK = ProviderLinks.TABLE;
            try {
                // Only the child's object id (column 0) and the link sort key (column 1) are read
                // from this cursor.
                String sql = String.format("SELECT %s,%s FROM %s WHERE %s=? AND %s=1 AND %s IN (%s) ORDER BY %s ASC"
                        , T_LINK.objectId, T_LINK.sortKey, T_LINK.getName(), T_LINK.keyId
                        , T_LINK.type, T_LINK.objectType
                        , TextUtils.join(",", getSubPresetsTypesForLessons()), T_LINK.sortKey);
                cursorLink = rawQuery(sql, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));

                // The first link's sort key is read ahead so the word loop can compare against it.
                // -1 marks that no link is pending, and links are only consumed while their key is
                // positive.
                int sortKeyLink = -1;
                if (cursorLink.moveToNext())
                    sortKeyLink = cursorLink.getInt(1);

                List<WordContext> listAny = new ArrayList<>();

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // These two columns come after the table's own columns, so they are looked
                        // up by alias name instead of by TableSet index.
                        int sortKey = optInt(cursor, "tl_sort_key");
                        String strParams = optString(cursor, "tl_parameters");
                        while (sortKeyLink > 0 && sortKey > sortKeyLink) {
                            // Every linked preset whose sort key is passed goes in before that
                            // word.
                            result.addAll(getWordsByLesson(connectionGlobalId, cursorLink.getInt(0), random));
                            if (cursorLink.moveToNext())
                                sortKeyLink = cursorLink.getInt(1);
                            else
                                sortKeyLink = -1;
                        }

                        // The cast assumes each linked row has the word type. Any other row
                        // throws, which ends the walk in the outer catch with whatever was
                        // gathered so far.
                        Word word = (Word) BUILDER.create(cursor, null);
                        Common.EPosition pos = word.getOptions().getPosition();
                        // ANY words are held back until the next FIRST or LAST word, so fixed
                        // words keep their places and free words are shuffled only within the run
                        // between them. Words with any other position are not added.
                        if (pos == Common.EPosition.ANY)
                            listAny.add(new WordContext(word, getLink(Common.EDescendant.SET, sortKey, strParams)));

                        else if (pos == Common.EPosition.FIRST || pos == Common.EPosition.LAST) {
                            // Example: word A (ANY, key 1), preset P (key 2), word B (FIRST, key
                            // 3). When B is reached, P's words are added first, then A is flushed,
                            // then B, giving P's words, A, B.
                            if (listAny.size() > 0) {
                                if (random != null)
                                    Collections.shuffle(listAny, random);
                                result.addAll(listAny);
                                listAny.clear();
                            }
                            result.add(new WordContext(word, getLink(Common.EDescendant.SET, sortKey, strParams)));
                        }
                    }
                }

                // words by Link
                else if (cursorLink.getCount() > 0) {
                    // When the parent has no direct words, every child preset is expanded, in link
                    // sort-key order.
                    cursorLink.moveToFirst();
                    result.addAll(getWordsByLesson(connectionGlobalId, cursorLink.getInt(0), random));
                    while (cursorLink.moveToNext())
                        result.addAll(getWordsByLesson(connectionGlobalId, cursorLink.getInt(0), random));
                }

                // ANY words left after the last FIRST or LAST word are shuffled and added here.
                // They land after the presets already merged and before the trailing presets added
                // below.
                if (listAny.size() > 0) {
                    if (random != null)
                        Collections.shuffle(listAny, random);
                    result.addAll(listAny);
                }

                // Linked presets that follow the last word are appended after it.
                while (cursor.getCount() > 0 && sortKeyLink > 0) {
                    // cursorLink still sits on the link whose sort key was read last, so getInt(0)
                    // names that pending preset.
                    result.addAll(getWordsByLesson(connectionGlobalId, cursorLink.getInt(0), random));
                    sortKeyLink = cursorLink.moveToNext() ? cursorLink.getInt(1) : -1;
                }
            } finally {
                if (cursorLink != null)
                    cursorLink.close();
            }
        }
        catch (Exception ex)
        {
            // A query or cast failure is logged, not rethrown, so the caller gets the partial list
            // built so far.
            LogWriter.e(ex);
        }
        finally
        {
            // The link cursor has already been closed by the inner finally by the time this runs.
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Builds a detached link whose ids are -1 and whose global type is READER. It carries only the
     * descendant kind, the sort key and the parameter string from the joined link row, which
     * WordContext uses for position and parameters.
     */
    private static LRLinkPreset getLink(Common.EDescendant descendant, int sortKey, String strParam) {
        LinkBase linkBase = new LinkBase(
                Common.EGlobalType.READER.flag
                , -1
                , -1
                , -1
                , descendant
                , sortKey
                , strParam
                , 0
                , null
                , -1);

        return new LRLinkPreset(linkBase);
    }

    /**
     * Direct words (objectType 1 or -1) come first, in link order. Then each child preset's words
     * are appended by recursion. There is no position handling or shuffling, and the child-link
     * query has no ORDER BY, so preset order follows SQLite.
     */
    public List<Word> getWords(int connectionGlobalId, int parentId) {
        List<Word> result = new ArrayList<>();

        Cursor cursor = null;
        try {
            // get by word in `TSets`
            cursor = rawQuery(SQL_SELECT_WORDS, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));

            // get by link
            Cursor cursorLink = null;
            try {
                String sql = String.format("SELECT %s FROM %s WHERE %s=? AND %s=1 AND %s IN (%s)"
                        , T_LINKS.objectId, T_LINKS.getName(), T_LINKS.keyId
                        , T_LINKS.type, T_LINKS.objectType
                        , TextUtils.join(",", getSubPresetsTypesForLessons()));
                cursorLink = rawQuery(sql, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));
                while (cursor.moveToNext()) {
                    Word word = (Word) BUILDER.create(cursor, null);
                    result.add(word);
                }
                while (cursorLink.moveToNext())
                    result.addAll(getWords(connectionGlobalId, cursorLink.getInt(0)));
            } finally {
                if (cursorLink != null)
                    cursorLink.close();
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        finally {
            if (cursor != null)
                cursor.close();
        }

        return result;
    }

    /**
     * BUILDER_WORD casts every row to Word; row order follows SQLite.
     */
    public List<Word> getAllWords(int connectionGlobalId) {
        return select(SQL_SELECT_ALL_WORDS, null, connectionGlobalId, BUILDER_WORD);
    }

    /**
     * Makes a new array on each call. The ordinals are pasted into IN lists, so reordering
     * EPresetType would change which stored links match.
     */
    private Integer[] getSubPresetsTypesForLessons() {
        return new Integer[]{
                Common.EPresetType.CATEGORY.ordinal()
                , Common.EPresetType.COURSE.ordinal()
                , Common.EPresetType.PLAYLIST.ordinal()
        };
    }

    /**
     * Only the direct words of parentId are read; child presets are not followed. The Counter is
     * filled during that read so the result list can be sized in one allocation.
     */
    public List<WordContext> getWordsByCategory(int connectionGlobalId, int parentId, Random random)
    {
        // go deep
        Counter totalItems = new Counter(0);
        Node<WordContext> node = getWordsByCategory(connectionGlobalId, parentId, totalItems);

        // convert to list
        List<WordContext> result = new ArrayList<>(totalItems.total());
        nodeToList(result, node, random);

        return result;
    }

    /**
     * Output order is FIRST items, then ANY items (shuffled when random is given), then LAST
     * items. Example: FIRST a, ANY b, ANY c, LAST d gives a, then b and c in random order, then d.
     * The shuffle reorders node._any in place.
     */
    private <T> void nodeToList(List<T> result, Node<T> node, Random random)
    {
        // add first
        result.addAll(node._first);

        // shake any
        if (random != null)
            Collections.shuffle(node._any, random);

        // add childs
        for (Node<T> tempNode: node._any) {
            if (tempNode._childs != null)
                nodeToList(result, tempNode, random);
            if (tempNode._item != null)
                result.add(tempNode._item);
        }

        // add last
        result.addAll(node._last);
    }

    /**
     * Every word read is counted. An ANY word becomes a leaf node in _any, a FIRST word goes to
     * _first, and every other position, NONE included, goes to _last. On failure, the node filled
     * so far is returned.
     */
    private Node<WordContext> getWordsByCategory(int connectionGlobalId, int parentId, Counter totalItems) {
        Node<WordContext> node = new Node<>();
        Cursor cursor = null;
        try {
            cursor = rawQuery(SQL_SELECT_WORDS_BY_PARENT, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));
            while (cursor.moveToNext()) {
                int position = optInt(cursor, "tl_sort_key");
                String links = optString(cursor, "tl_parameters");

                Word word = (Word) BUILDER.create(cursor, null);
                totalItems.increment();

                WordContext item = new WordContext(word, getLink(Common.EDescendant.SET, position, links));
                Common.EPosition pos = item.getPosition();
                if (pos == Common.EPosition.ANY)
                    node._any.add(new Node<>(item));
                else if (pos == Common.EPosition.FIRST)
                    node._first.add(item);
                else
                    node._last.add(item);
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return node;
    }

    /**
     * Goes through BUILDER_AUDIO, whose cast trusts that every matched row is an audio set.
     */
    public List<SetAudio> getAudios(int connectionGlobalId, int parentId) {
        return select(SQL_SELECT_AUDIOS_BY_PARENT, new String[]{String.valueOf(parentId)}, connectionGlobalId, BUILDER_AUDIO);
    }

    /**
     * Every title's position starts from its own options and may be overridden by its link
     * parameters. The position then decides the list: first, last, or dropped. On failure, the
     * lists gathered so far are still returned.
     */
    public Map<Common.EPosition, List<Word>> getTitlesOrdered(int connectionGlobalId, int parentId, int parentType)
    {
        List<Word> first = new ArrayList<>();
        List<Word> last = new ArrayList<>();
        Cursor cursor = null;

        try
        {
            cursor = rawQuery(SQL_SELECT_TITLES, new String[]{String.valueOf(parentId)}, getConnection(connectionGlobalId));

            boolean wasFirst = true;
            // The linkparam column index is looked up on the first row and reused for the rest,
            // since it is the same for every row of one cursor.
            int colParams = -1;
            while (cursor.moveToNext())
            {
                Word title = (Word) BUILDER.create(cursor, null);
                Common.EPosition position = title.getOptions().getPosition();

                if (colParams < 0)
                    colParams = cursor.getColumnIndex("linkparam");
                String strParams = cursor.getString(colParams);

                // Only non-empty parameters of the LINK_TITLE kind that name a position other than
                // NONE override the title's own position.
                if (strParams != null && strParams.isEmpty() == false)
                {
                    LRLinkPreset link = new LRLinkPreset(new LinkBase(
                                Common.EGlobalType.READER.flag
                                , -1
                                , -1
                                , -1
                                , Common.EDescendant.SET
                                , -1
                                , strParams
                                , 0
                                , null
                                , -1));
                    IParametersLink params = link.getParams();

                    if (params.getParamType() == IParametersLink.EParamType.LINK_TITLE)
                    {
                        ParametersLinkTitle paramsTitle = (ParametersLinkTitle)params;
                        if (paramsTitle.getPosition() != Common.EPosition.NONE)
                            position = paramsTitle.getPosition();
                    }
                }

                // leading FIRST titles go to the first list; a later LAST title is kept only while no other title follows it
                if ((wasFirst || parentType == Common.EPresetType.CATEGORY.ordinal()) && position == Common.EPosition.FIRST)
                    first.add(title);
                else
                {
                    // Example with positions FIRST, FIRST, LAST, ANY, LAST: first holds titles 1
                    // and 2. Title 3 enters last, the ANY title clears it, and title 5 leaves last
                    // holding only title 5.
                    if (position == Common.EPosition.LAST)
                        last.add(title);
                    else
                        last.clear();
                    wasFirst = false;
                }
            }
        }
        catch(Exception ex) {
            LogWriter.e(ex);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }

        // Both keys are always present, even when the query failed; their lists may be empty.
        Map<Common.EPosition, List<Word>> result = new HashMap<>();
        result.put(Common.EPosition.FIRST, first);
        result.put(Common.EPosition.LAST, last);

        return result;
    }

    private ProviderMergeMeaning getProviderMeaning()
    {
        // Built from this provider's context on first call; later calls reuse the same instance.
        if (_providerMeaning == null)
            _providerMeaning = new ProviderMergeMeaning(getContext());

        return _providerMeaning;
    }

    public List<ProxyAssociation<Word>> getAssociations(String meaning)
    {
        // A null locale picks the getByMeaning overload that takes no locale.
        return getAssociations(meaning, null);
    }


    public List<ProxyAssociation<Word>> getAssociations(String meaning, String locale)
    {
        ProviderMergeMeaning providerMean = getProviderMeaning();
        List<ProxyMeaning> proxies = locale == null
                ? providerMean.getByMeaning(ProviderMergeMeaning.EMergeEntry.WORD, meaning)
                : providerMean.getByMeaning(ProviderMergeMeaning.EMergeEntry.WORD, meaning, locale)
        ;
        List<ProxyAssociation<Word>> result = new ArrayList<>(proxies.size());
        for(ProxyMeaning meanProxy : proxies)
        {
            // Each meaning's product id serves as the connection global id for getById. Ids that
            // find no row are skipped, and the cast assumes that matched sets are words.
            Word word = (Word)getById(meanProxy.getProductId(), meanProxy.getObjectId());
            if (word != null)
                result.add(new ProxyAssociation<>(word, meanProxy.getProductId()));
        }
        return result;
    }


    public <T extends SetBase> void insert(int connectionContextId, Collection<T> entries) throws DBaseException {
        // Each entry is bound through BinderInsert against the connection resolved from
        // connectionContextId; DBaseException reaches the caller.
        insert(entries, new BinderInsert(), getConnection(connectionContextId));
    }

    /**
     * Adds the word columns to those of TableCommon. Their indexes 13 to 15 are the cursor
     * positions createItem reads, so they must follow the shared columns' positions.
     */
    static private class TableSet extends TableCommon
    {
        // word
        public Column title = new Column("title", 13);
        public Column locale = new Column("locale", 14);
        public Column meaning = new Column("meaning", 15);

        private TableSet(String name, String aliases)
        {
            super(name, aliases);
        }

        /**
         * Subclass field initializers run only after the superclass constructor returns. Calling
         * prepare here, after construction, means title, locale and meaning are already set when
         * the table is prepared.
         */
        static private TableSet create(String name, String aliases)
        {
            TableSet table = new TableSet(name, aliases);
            prepare(table);
            return table;
        }
    }

    /**
     * Leaf nodes hold one _item; the root fills _first, _any and _last. Every node allocates all
     * three lists, even leaves that never use them.
     */
    private class Node<T>
    {
        private T _item;
        private Node<T> _childs;
        final private List<T> _first;
        final private List<T> _last;
        final private List<Node<T>> _any;

        private Node()
        {
            this(null);
        }

        private Node(T item)
        {
            _item = item;
            _first = new ArrayList<>();
            _last = new ArrayList<>();
            _any = new ArrayList<>();
        }
    }

    /**
     * The cast is unchecked and erased at run time. A row of another type is not caught here; it
     * fails where the caller uses the element as T.
     */
    static private class EntryBuilderCast<T extends LRSet> implements IEntryBuilder<T>
    {
        @Override
        public T create(Cursor cursor, IDbContext context) {
            return (T)createItem(cursor, context);
        }
    }

    /**
     * Untyped builder that returns whichever LRSet subclass createItem picks.
     */
    static private class EntryBuilder implements IEntryBuilder<LRSet>
    {
        private final BuilderSet _builder;

        public EntryBuilder()
        {
            _builder = new BuilderSet();
        }

        @Override
        public LRSet create(Cursor cursor, IDbContext context) {
            return createItem(cursor, context);
        }
    }

    /**
     * A mutable holder, so the private getWordsByCategory can report how many words it read while
     * returning the node.
     */
    private class Counter
    {
        private int _total;
        private Counter(int total)
        {
            _total = total;
        }

        public void increment()
        {
            _total++;
        }
        public int total()
        {
            return _total;
        }
    }

    /**
     * Writes one SetBase per execution of the table's insert statement and then hands the
     * resulting id back to the entity through update.
     */
    static private class BinderInsert <T extends SetBase> extends Binder<T>
    {
        public BinderInsert()
        {
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Slots 1 to 15 must follow the column order of TABLE.getQueryInsert(). Slot 1 is
            // always the READER flag, whatever the entity holds. SQLiteStatement.bindString throws
            // IllegalArgumentException on null, so every string getter here must return a non-null
            // value.
            statement.bindLong(1, Common.EGlobalType.READER.flag);
            statement.bindLong(2, unit.getParentId());
            statement.bindLong(3, unit.getSortKey());
            statement.bindLong(4, unit.getSetTypeBase());
            statement.bindLong(5, unit.getStateFlags());
            statement.bindString(6, unit.getName());
            statement.bindString(7, unit.getTitle());
            statement.bindString(8, unit.getParametersString());
            statement.bindString(9, unit.getStatistics());
            statement.bindString(10, unit.getDateCreationString());
            statement.bindString(11, unit.getDateLastModifiedString());
            statement.bindLong(12, unit.getVersion());
            statement.bindString(13, unit.getTagKey());
            statement.bindString(14, unit.getLocale());
            statement.bindString(15, unit.getMeaning());
        }

        @Override
        public void update(T unit, int id)
        {
            // Stores the given id on the entity, so an entity passed the new row's id matches that
            // row afterwards.
            unit.changeId(id);
        }
    }
}
