/*
 * Builds Folder objects from a FolderBase or from a type code, and in both paths the value -11
 * chooses the semester variant. Wrapping rejects protocol versions above 1 with
 * UnsupportedOperationException.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.Folder;
import com.daltador.alive.entities.FolderBase;
import com.daltador.alive.entities.FolderSemester;

public class BuilderFolder extends BuilderEntity<FolderBase,Folder> {
    private static final String GenerateFolderException = "Folder Builder can't generate folder with more fresh protocol version (%d) then current (%d)";

    @Override
    public Folder getUnit(FolderBase base) {
        if (base.getVersion() > 1)
            throw new UnsupportedOperationException(String.format(GenerateFolderException, base.getVersion(), 1));
        // parent id -11 marks a semester folder
        return base.getParentId() == -11 ?
                new FolderSemester(base) : new Folder(base);
    }

    @Override
    public Folder getUnit(int type) {
        // Any code other than -11 yields a plain folder created with content kind NONE.
        return type == -11 ? FolderSemester.create() : Folder.create(Common.EFolderContent.NONE);
    }
}
