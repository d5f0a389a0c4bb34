/*
 * Static zip helpers over file paths: extract an archive into a folder, pack a file or folder tree
 * into a new archive, open one entry as a stream, and list entry names as File objects. Extraction
 * and listing both walk the entries with ZipInputStream. Packing recurses through ZipFiles, which
 * names entries relative to the source's parent folder, so the source's own name is the top entry.
 */
package com.daltador.alive.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 解压zip文件
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        File outDir = new File(outPathString);

        ZipEntry zipEntry;
        String szName = "";
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // strip the trailing separator from the folder name
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                // With outPathString /data/out, an entry named ../x resolves to /data/x and is
                // skipped without anything being created.
                if (!isInsideDir(outDir, folder)) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!isInsideDir(outDir, file)) {
                    continue;
                }
                // Parent folders are made here because a file entry can arrive before its
                // directory entry, or without one.
                file.getParentFile().mkdirs();
                file.createNewFile();
                // get the output stream of the file
                FileOutputStream out = new FileOutputStream(file);
                // inZip.read returns -1 at the end of the current entry, not the whole archive, so
                // each output file receives only its own bytes.
                int len;
                byte[] buffer = new byte[1024];
                // read (len) bytes into buffer
                while ((len = inZip.read(buffer)) != -1) {
                    // write (len) byte from buffer at the position 0
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        inZip.close();
    }

    // Entries whose names resolve outside the target folder are skipped
    private static boolean isInsideDir(File dir, File target) throws IOException {
        // Canonical paths resolve .. segments and symbolic links before the comparison.
        String dirPath = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator keeps a sibling path such as /data/outer/x from matching the
        // folder /data/out; the folder itself also counts as inside.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return targetPath.equals(dirPath) || targetPath.startsWith(prefix);
    }

    /**
     * 压缩文件和文件夹
     *
     * @param srcFileString 要压缩的文件或文件夹
     * @param zipFileString 压缩完成的zip路径
     */
    public static void ZipFolder(String srcFileString, String zipFileString) throws Exception {
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
        File file = new File(srcFileString);
        ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
        outZip.finish();
        outZip.close();
    }

    private static void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null) return;
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            // The entry name is the path relative to the source's parent, built with
            // File.separator.
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[4096];
            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            inputStream.close();
            zipOutputSteam.closeEntry();
        } else {
            String fileList[] = file.list();
            // An empty folder still gets an entry ending in a separator so that it is recreated on
            // extraction; a non-empty folder gets no entry of its own, only entries for its
            // children.
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }

            for (int i = 0; i < fileList.length; i++) {
                ZipFiles(folderString, fileString + File.separator + fileList[i], zipOutputSteam);
            }
        }
    }

    /**
     * 解压zip文件,返回解压文件的inputstream
     */
    public static InputStream UpZip(String zipFileString, String fileString) throws Exception {
        // The entry is looked up by its exact stored name, such as b/c.txt.
        ZipFile zipFile = new ZipFile(zipFileString);
        ZipEntry zipEntry = zipFile.getEntry(fileString);
        return zipFile.getInputStream(zipEntry);
    }

    /**
     * 返回zip中的文件或文件夹列表
     *
     * @param bContainFolder 是否包含文件夹
     * @param bContainFile   是否包含文件
     */
    public static List<File> GetFileList(String strZipPath, boolean bContainFolder, boolean bContainFile) throws Exception {
        List<File> fileList = new ArrayList<>();
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(strZipPath));
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // strip the trailing separator from the folder name
                szName = szName.substring(0, szName.length() - 1);
                // These File objects carry only the entry's relative name and are not tied to any
                // extracted location.
                File folder = new File(szName);
                if (bContainFolder) {
                    fileList.add(folder);
                }
            } else {
                File file = new File(szName);
                if (bContainFile) {
                    fileList.add(file);
                }
            }
        }
        inZip.close();
        return fileList;
    }


}
