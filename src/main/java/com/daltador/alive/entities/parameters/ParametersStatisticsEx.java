/*
 * Keeps a separate ParametersStatistics for each child profile, keyed by profile id and wrapped in
 * ParametersChildStatistics, and makes the inherited statistics methods act on the current
 * profile's entry. Every delegating call goes through getStatisticByProfile(int), which adds a
 * default entry for a profile seen for the first time, so merely reading a value can grow the map.
 * Protocol 2 writes each child's own serialized text under a numbered key, while protocol-1 text,
 * which holds one plain statistic, is read as the current profile's entry.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.ChildProfileHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;
import com.daltador.alive.entities.interfaces.ICustomStatistics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParametersStatisticsEx extends ParametersStatistics {
    private static final String TStatisticItem = "cps";

    /**
     * The getter returns this map itself, not a copy, so changes made through it go straight into
     * serialization.
     */
    private final Map<Integer, ParametersChildStatistics> _statisticByProfile = new HashMap<Integer, ParametersChildStatistics>();

    protected ParametersStatisticsEx() { }

    public Map<Integer, ParametersChildStatistics> getStatisticByProfile() {
        return _statisticByProfile;
    }

    /**
     * Drops entries whose profile ids ChildProfileHelper no longer reports. Keys are gathered
     * first and removed afterwards because removing from a HashMap while iterating its keySet
     * would throw ConcurrentModificationException. Always returns true.
     */
    public boolean optimizeStatistics(boolean pForcedNotify) {
        List<Integer> keysForRemove = new ArrayList<Integer>();
        Map<Integer, ParametersChildStatistics> statistics = getStatisticByProfile();

        final Set<Integer> profileKeys = ChildProfileHelper.getAllIds();

        for (final Integer key : statistics.keySet()) {
            if (!profileKeys.contains(key)) {
                keysForRemove.add(key);
            }
        }

        for (final Integer key : keysForRemove) {
            statistics.remove(key);
        }

        return true;
    }

    private ParametersStatistics getCurrentStatistic() {
        return getStatisticByProfile(ChildProfileHelper.getCurrentProfileId());
    }

    /**
     * A profile without an entry gets a default statistic carrying this object's custom key, so
     * its custom object is built with the same key as the other profiles' objects.
     */
    public ParametersStatistics getStatisticByProfile(int pChildId) {
        final Map<Integer, ParametersChildStatistics> statistics = getStatisticByProfile();
        ParametersStatistics statistic;

        if (!statistics.containsKey(pChildId)) {
            statistic = ParametersStatistics.create(getNotifier());
            final ParametersChildStatistics childStatistic = ParametersChildStatistics.create(getNotifier(), pChildId, statistic);
            childStatistic.getStatistics().setCustomKey(getCustomKey());

            statistics.put(pChildId, childStatistic);
        } else {
            final ParametersChildStatistics childStatistic = statistics.get(pChildId);

            statistic = childStatistic.getStatistics();
        }

        return statistic;
    }

    @Override
    public int getCountOfUses() {
        return getCurrentStatistic().getCountOfUses();
    }

    @Override
    public void setCountOfUses(int pCountOfUses) {
        getCurrentStatistic().setCountOfUses(pCountOfUses);
    }

    @Override
    public Common.EUsingState getUsingState() {
        return getCurrentStatistic().getUsingState();
    }

    @Override
    public void setUsingState(Common.EUsingState pUsingState) {
        getCurrentStatistic().setUsingState(pUsingState);
    }

    @Override
    public Date getDate() {
        return getCurrentStatistic().getDate();
    }

    @Override
    public void setDate(Date pValue) {
        getCurrentStatistic().setDate(pValue);
    }

    @Override
    public Common.EUsingState getUsingResult() {
        return getCurrentStatistic().getUsingResult();
    }

    @Override
    public void copy(ParametersStatistics pValue) {
        copy(pValue, true);
    }

    /**
     * Only an exact ParametersStatisticsEx source is copied; a plain ParametersStatistics or any
     * further subclass leaves this object unchanged. The map is cleared and rebuilt from new
     * statistic and wrapper objects, so the copy shares no entries with the source.
     */
    @Override
    public void copy(ParametersStatistics pValue, boolean pWithNotify) {
        if (pValue == null) {
            return;
        }

        if (pValue.getClass() == ParametersStatisticsEx.class) {
            _statisticByProfile.clear();

            for (Map.Entry<Integer, ParametersChildStatistics> entry : ((ParametersStatisticsEx) pValue)._statisticByProfile.entrySet()) {
                final ParametersStatistics statistics = ParametersStatistics.create(getNotifier());
                // The key is set before copy so that, if the source has a loaded custom object,
                // the getCustom call inside copy builds this entry's object with the right key.
                statistics.setCustomKey(entry.getValue().getStatistics().getCustomKey());
                statistics.copy(entry.getValue().getStatistics());

                _statisticByProfile.put(entry.getKey(), ParametersChildStatistics.create(getNotifier(), entry.getKey(), statistics));
            }
        }
    }

    @Override
    public void incrementCountOfUses() {
        getCurrentStatistic().incrementCountOfUses();
    }

    @Override
    public void incrementCountOfUses(boolean isUpdateDate) {
        getCurrentStatistic().incrementCountOfUses(isUpdateDate);
    }

    @Override
    public void updateDate() {
        getCurrentStatistic().updateDate();
    }

    /**
     * The version is recorded first; text newer than protocol 2 leaves the map untouched, and
     * entries read here are put into the existing map rather than replacing it.
     */
    @Override
	protected void initialize(String pParameters) {
        final ParametersParser parser = getParser();

        final int size = parser.getParametersVersion(pParameters);
        setVersion(size);

        if (getProtocol() >= size) {
            switch (size) {
            case 1:
            	// Version 1 holds a single statistic that belongs to the current profile
            	int currentProfileId = ChildProfileHelper.getCurrentProfileId();
                // The whole text, not a parsed part of it, goes to ParametersStatistics, which
                // reads it as its own protocol-1 form.
                _statisticByProfile.put(currentProfileId, ParametersChildStatistics.create(getNotifier(), currentProfileId, ParametersStatistics.create(getNotifier(), pParameters)));

                break;

            case 2:
                final Map<String, String> pairs = parser.parseParameters(pParameters);

                ParametersChildStatistics child;

                // Only the values matter: each one is a child's full text and carries its own id,
                // so the cps numbering is never read back. When two children share an id, only one
                // is kept.
                for (final String unit : pairs.values()) {
                    child = ParametersChildStatistics.create(getNotifier(), unit);

                    _statisticByProfile.put(child.getChildId(), child);
                }

                break;
            }
        }
    }

    /**
     * Starts with a single default entry for the current profile; other profiles get theirs on
     * first access.
     */
    @Override
	protected void initializeDefault() {
        ParametersStatistics statistics = ParametersStatistics.create(getNotifier());
        final int currentProfileId = ChildProfileHelper.getCurrentProfileId();

        _statisticByProfile.put(currentProfileId, ParametersChildStatistics.create(getNotifier(), currentProfileId, statistics));
    }

    @Override
	public int getProtocol() {
        return 2;
    }

    @Override
	public String getParameters(int pGeneration, Common.ECompatibility pCompatibility) {
        final Map<String, String> pairs = new HashMap<String, String>();

        provideCompatibility(pairs, pGeneration, pCompatibility);

        // Numbering starts at 1 and follows HashMap iteration order, so for profiles 7 and 3 the
        // keys are cps1 and cps2 in whatever order the map yields them; the numbers only keep the
        // keys distinct.
        int index = 1;

        for (Map.Entry<Integer, ParametersChildStatistics> entry : getStatisticByProfile().entrySet()) {
            pairs.put(TStatisticItem + index, entry.getValue().getParameters(pGeneration + 1, pCompatibility));

            index++;
        }

        return ParametersParser.generateString(getProtocol(), pairs, pGeneration);
    }

    /**
     * The base key is set as well because getStatisticByProfile hands it to entries created later,
     * while existing entries are updated in the loop. An entry whose custom object is already
     * built keeps the key it was built with.
     */
    @Override
    public void setCustomKey(int pCustomKey) {
        super.setCustomKey(pCustomKey);

        for (Map.Entry<Integer, ParametersChildStatistics> entry : getStatisticByProfile().entrySet()) {
            entry.getValue().getStatistics().setCustomKey(pCustomKey);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ICustomStatistics> T getCustom() {
        // Returns the custom object of the current profile's entry, building it there if needed,
        // not one belonging to this object.
        return (T) getCurrentStatistic().getCustom();
    }

    @Override
    public void resetCustom() {
        getCurrentStatistic().resetCustom();
    }

    public static ParametersStatisticsEx create(INotifier pNotifier, String pParameters) {
        return build(new ParametersStatisticsEx(), pNotifier, pParameters);
    }
}
