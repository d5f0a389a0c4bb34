/*
 * Describes a child's profile as a system item: a name, a description, an image, a set of excluded
 * course ids and a list of external key/value pairs. initializeByProtocolFirst reads a protocol-1
 * string map into typed slots through the inherited getP/setP store, and getParameters writes
 * those slots back under the same keys. Courses are kept as exclusions, so a course is allowed
 * unless its id is in the set.
 */
package com.daltador.alive.entities;

import com.daltador.alive.entities.parameters.ParametersPair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChildProfile extends SystemItem {

    private static final String TDescription = "desc";
    private static final String TChildName = "CName";
    private static final String TImage = "Img";
    private static final String TExcludeCourses = "Exclude";

    private static final String CoursesSeparator = "|";

    protected ChildProfile() {
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        setSystemType(Common.ESystemItemType.CHILD_PROFILE);
    }

    @Override
    protected void initializeByProtocolFirst(Map<String, String> parameters, Map<Enum, Object> target) {
        super.initializeByProtocolFirst(parameters, target);
        // A missing key stores an empty string rather than nothing, so the text getters return ""
        // instead of null for older data.
        if (parameters.containsKey(TDescription)) {
            target.put(EParameters.Description, parameters.get(TDescription));
        } else {
            target.put(EParameters.Description, "");
        }
        if (parameters.containsKey(TChildName)) {
            target.put(EParameters.Name, parameters.get(TChildName));
        } else {
            target.put(EParameters.Name, "");
        }
        if (parameters.containsKey(TImage)) {
            target.put(EParameters.Image, parameters.get(TImage));
        } else {
            target.put(EParameters.Image, "");
        }
        // A mutable HashSet is stored because excludeCourse and allowCourses change this set in
        // place through getExclude.
        if (parameters.containsKey(TExcludeCourses)) {
            Set<Integer> courses = parseCourses(parameters.get(TExcludeCourses));
            target.put(EParameters.Exclude, new HashSet<>(courses));
        } else {
            target.put(EParameters.Exclude, new HashSet<Integer>());
        }
        // External pairs are read from consecutive numeric keys "0", "1", and so on, and the scan
        // stops at the first missing index. With keys 0, 1 and 3 only the first two load.
        // setExternal replaces pairs by key, so a repeated key keeps the later index.
        target.put(EParameters.External, new ArrayList<ParametersPair>());
        int i = 0;
        while (true) {
            String key = String.valueOf(i);
            if (!parameters.containsKey(key)) {
                return;
            }
            setExternal(ParametersPair.create(this, parameters.get(key)));
            i++;
        }
    }

    /**
     * split takes a regex, so the bar is escaped. Empty pieces are skipped, which lets "3|7|"
     * parse to {3, 7}. A piece that is not a number throws NumberFormatException.
     */
    private Set<Integer> parseCourses(String compressed) {
        Set<Integer> parsed = new HashSet<>();
        String[] splitted = compressed.split("\\|");
        for (String s : splitted) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            parsed.add(Integer.parseInt(s));
        }
        return parsed;
    }

    @Override
    protected Map<String, String> getParameters(int version, Common.ECompatibility compatibility) {
        Map<String, String> strings = super.getParameters(version, compatibility);

        // Each id is followed by a bar, giving for example "3|7|", which parseCourses reads back.
        // An empty set writes "". HashSet iteration order is not fixed, so the id order may vary.
        StringBuilder builder = new StringBuilder();
        for (Integer i : getExclude()) {
            builder.append(i);
            builder.append("|");
        }
        strings.put(TExcludeCourses, builder.toString());
        strings.put(TChildName, getChildName());
        strings.put(TImage, getImage());
        strings.put(TDescription, getDescription());
        List<ParametersPair> external = getExternal();
        // The version is raised once, only when pairs exist, and each pair is written with it
        // under its list index as the key, matching how they are read back.
        if (external.size() > 0) {
            version++;
            for (int i = 0; i < external.size(); i++) {
                strings.put(String.valueOf(i), external.get(i).getParameters(version, compatibility));
            }
        }
        return strings;
    }

    public static ChildProfile create() {
        return build(new ChildProfile());
    }

    public ChildProfile(SystemItemBase item) {
        super(item);
    }

    /**
     * Called with no arguments, it clears every exclusion so all courses are allowed. Otherwise it
     * removes only the given ids, and ids not in the set are ignored.
     */
    public void allowCourses(Integer... course) {
        Set<Integer> exclude = getExclude();
        if (course.length == 0) {
            exclude.clear();
        } else {
            for (Integer id : course) {
                exclude.remove(id);
            }
        }
    }

    public boolean isAllowCourse(int id) {
        Set<Integer> exclude = getExclude();
        return !exclude.contains(id);
    }

    /**
     * The exclusions are a set, so excluding the same id twice has no further effect.
     */
    public void excludeCourse(int id) {
        Set<Integer> exclude = getExclude();
        exclude.add(id);
    }

    public String getDescription() {
        return getP(String.class, EParameters.Description);
    }

    public void setDescription(String description) {
        setP(EParameters.Description, description);
    }

    public String getChildName() {
        return getP(String.class, EParameters.Name);
    }

    public void setChildName(String name) {
        setP(EParameters.Name, name);
    }

    public String getImage() {
        return getP(String.class, EParameters.Image);
    }

    public void setImage(String name) {
        setP(EParameters.Image, name);
    }

    private Set<Integer> getExclude() {
        return getP(Set.class, EParameters.Exclude);
    }

    /**
     * A pair with the same key is replaced at its current position, otherwise the new pair is
     * appended. Position matters because getParameters saves each pair under its index.
     */
    public void setExternal(ParametersPair pair) {
        List<ParametersPair> external = getExternal();
        for (int i = 0; i < external.size(); i++) {
            if (external.get(i).getKey().equals(pair.getKey())) {
                external.set(i, pair);
                return;
            }
        }
        external.add(pair);
    }

    /**
     * Never returns null: for an unknown key it returns a fresh empty pair, and that pair is not
     * added to the list.
     */
    public ParametersPair getExternal(String key) {
        List<ParametersPair> external = getExternal();
        ParametersPair result = null;
        for (int i = 0; i < external.size(); i++) {
            if (external.get(i).getKey().equals(key)) {
                result = external.get(i);
                break;
            }
        }
        return result == null ? ParametersPair.create(this) : result;
    }

    private List<ParametersPair> getExternal() {
        return getP(List.class, EParameters.External);
    }

    private enum EParameters {
        Name,
        Image,
        Description,
        Exclude,
        External,
    }
}
