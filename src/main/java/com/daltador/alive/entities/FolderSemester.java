/*
 * Specialises a folder to carry a Semester parsed from the "Sem" parameter key, with the content
 * type defaulted to COURSE. Parsing extends the parent's protocol-1 hook, and serialization adds
 * the semester back under the same key. It also adds a local display name and a free tag object.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

import com.daltador.alive.common.entities.MembersArray;

import java.util.Map;

public class FolderSemester extends Folder {
    // Constants

    private static final String TSemester = "Sem";

    // Fields

    private String _nameLocal;
    private Object _tagFolder;


    // Constructors

    protected FolderSemester() {
    }

    public static FolderSemester create() {
        return FolderSemester.build(new FolderSemester());
    }

    public FolderSemester(FolderBase folder) {
        super(folder);
    }

    protected Map<String, String> getParameters(int generation, Common.ECompatibility compatibility) {
        Map<String, String> map = super.getParameters(generation, compatibility);
        // Through getParametersString this runs only after version-1 parsing, which always stores
        // a semester; the semester is written one generation deeper.
        map.put(TSemester, getSemester().getParameters(generation + 1, compatibility));
        return map;
    }

    @Override
    protected void initializeDefault() {
        super.initializeDefault();
        setContentBase(Common.EFolderContent.COURSE.flag);
    }

    protected void initializeByProtocolFirst(Map<String, String> mapParams, MembersArray<Folder.EParameters>.Fields members) {
        super.initializeByProtocolFirst(mapParams, members);
        if (getParametersVersion() == 1) {
            if (mapParams.containsKey(TSemester)) {
                // A present key yields a semester owned by this folder; a missing key yields an
                // empty one with no owner.
                Semester semester = Semester.create(this, mapParams.get(TSemester));
                semester.setOwnerFolder(this);
                members.put(EParameters.Semester, semester);
            } else
                members.put(EParameters.Semester, Semester.create(null, ""));
        }
    }


    public Object getTagFolder() {
        return _tagFolder;
    }

    public void setTagFolder(Object value) {
        _tagFolder = value;
    }

    public String getNameLocal() {
        return _nameLocal;
    }

    public void setNameLocal(String value) {
        _nameLocal = value;
    }

    public Semester getSemester() {
        return this.<Semester>getP(EParameters.Semester);
    }

    @Override
    public Common.EFolderType getFolderType() {
        return Common.EFolderType.SEMESTER;
    }

    @Override
    public String toString() {
        // A null or empty local name falls back to the folder name.
        if (!TextUtils.isEmpty(getNameLocal()))
            return getNameLocal();

        return super.toString();
    }
}
