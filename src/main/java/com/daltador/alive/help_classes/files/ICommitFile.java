/*
 * Names, container and type codes needed to build file commit entries.
 */
package com.daltador.alive.help_classes.files;

public interface ICommitFile
{
    String getFullFileName();
    String getSmallFileName();
    String getContainer();
    int getFileType();
    int getApiType();
    String getName();
}
