/*
 * Maps each RepoItem to a file under the community folder made in the constructor. The file,
 * existing and fresh helpers check names, presence and absence before the operations and report
 * problems as RepoException with an id: R001 missing, R002 already there, R003 not empty, R004
 * into itself, R005 not a folder, R006 file system failure, R008 bad name. Item details come from
 * the file's basic attributes. Moves and renames use File.renameTo, while copies and folder
 * deletes walk the tree.
 */
package com.sun.portal.app.filesharing.repo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A community's files in a folder of the file system: ROOT/COMMUNITY/path. The creator of an
 * item is the owner of its file.
 */
public class FileRepository implements Repository {

    /**
     * The community folder; every item path resolves under it.
     */
    private final File dir;

    public FileRepository(File root, String community) throws RepoException {
        dir = new File(root, community);
        // An existing folder is reused; otherwise it and any missing parents are made.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new RepoException("R006", "Cannot make the folder " + dir);
        }
    }

    /** The file of an item; "." and ".." are no names of this repository. */
    private File file(RepoItem item) throws RepoException {
        // Checks the item and each ancestor below the root, whose own name is never tested.
        for (RepoItem i = item; i.getParent() != null; i = i.getParent()) {
            if (i.getName().equals(".") || i.getName().equals("..")) {
                throw new RepoException("R008", "Invalid name '" + i.getName() + "'");
            }
        }
        return new File(dir, item.getPath());
    }

    private File existing(RepoItem item) throws RepoException {
        File f = file(item);
        if (!f.exists()) {
            throw new RepoException("R001", "No item " + item.getPath());
        }
        return f;
    }

    /** The file of an item to be made: its folder exists and it does not. */
    private File fresh(RepoItem item) throws RepoException {
        File f = file(item);
        // The parent must already be a folder; no missing folders are made on the way.
        if (!f.getParentFile().isDirectory()) {
            throw new RepoException("R001", "No folder " + item.getParent().getPath());
        }
        if (f.exists()) {
            throw new RepoException("R002", "Already there: " + item.getPath());
        }
        return f;
    }

    private RepoItem info(RepoItem parent, File f) throws RepoException {
        try {
            Path p = f.toPath();
            BasicFileAttributes a = Files.readAttributes(p, BasicFileAttributes.class);
            // The file owner becomes the creator; times are in milliseconds and a folder's size is
            // 0.
            return new RepoItem(parent, f.getName(), a.isDirectory(), Files.getOwner(p).getName(),
                a.creationTime().toMillis(), a.lastModifiedTime().toMillis(), a.isDirectory() ? 0 : a.size(), true);
        } catch (IOException e) {
            throw new RepoException("R006", "Cannot read " + f, e);
        }
    }

    public void addFile(RepoItem file, InputStream is) throws RepoException, IOException {
        // fresh has already refused an existing target, and Files.copy without options would also
        // fail on one.
        Files.copy(is, fresh(file).toPath());
    }

    public void replaceFile(RepoItem file, InputStream is) throws RepoException, IOException {
        Files.copy(is, existing(file).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public InputStream getFile(RepoItem file) throws RepoException, IOException {
        // The caller owns the stream and must close it.
        return new FileInputStream(existing(file));
    }

    public void deleteFile(RepoItem file) throws RepoException {
        // Folders are refused here; deleteFolder handles them.
        if (existing(file).isDirectory() || !file(file).delete()) {
            throw new RepoException("R006", "Cannot delete " + file.getPath());
        }
    }

    public RepoItem getItemInfo(RepoItem item) throws RepoException {
        // The root item is answered without reading the file system.
        return item.getParent() == null ? RepoItem.ROOT : info(item.getParent(), existing(item));
    }

    public void addFolder(RepoItem folder) throws RepoException {
        if (!fresh(folder).mkdir()) {
            throw new RepoException("R006", "Cannot make " + folder.getPath());
        }
    }

    public RepoItem[] getContent(RepoItem folder) throws RepoException {
        return getContent(folder, "");
    }

    /** The items of the folder whose names match the filter (* and ?; empty: all), by name. */
    public RepoItem[] getContent(RepoItem folder, String filter) throws RepoException {
        // listFiles returns null for a non-folder or an unreadable one.
        File[] files = existing(folder).listFiles();
        if (files == null) {
            throw new RepoException("R005", "Not a folder: " + folder.getPath());
        }
        // Sorted by File's path order, so the result lists names in that order.
        Arrays.sort(files);
        List items = new ArrayList();
        for (File f : files) {
            if (RepoItems.matches(filter, f.getName())) {
                items.add(info(folder, f));
            }
        }
        return (RepoItem[]) items.toArray(new RepoItem[items.size()]);
    }

    public void deleteFolder(RepoItem folder, boolean deleteNotEmpty) throws RepoException {
        File f = existing(folder);
        if (!f.isDirectory()) {
            throw new RepoException("R005", "Not a folder: " + folder.getPath());
        }
        // Unless deleteNotEmpty is set, a folder with any entry is kept.
        if (!deleteNotEmpty && f.list().length > 0) {
            throw new RepoException("R003", "Not empty: " + folder.getPath());
        }
        delete(f);
    }

    private void delete(File f) throws RepoException {
        // Children go first since File.delete fails on a non-empty folder; the first failure stops
        // the walk with R006, and whatever was already removed stays deleted.
        for (File child : f.isDirectory() ? f.listFiles() : new File[0]) {
            delete(child);
        }
        if (!f.delete()) {
            throw new RepoException("R006", "Cannot delete " + f);
        }
    }

    public void copy(RepoItem item, RepoItem folder) throws RepoException {
        File from = existing(item);
        File to = fresh(into(item, folder));
        try {
            copy(from, to);
        } catch (IOException e) {
            throw new RepoException("R006", "Cannot copy " + item.getPath(), e);
        }
    }

    private void copy(File from, File to) throws IOException {
        // Copying a folder makes an empty one, which the loop then fills child by child.
        Files.copy(from.toPath(), to.toPath());
        for (File child : from.isDirectory() ? from.listFiles() : new File[0]) {
            copy(child, new File(to, child.getName()));
        }
    }

    public void move(RepoItem item, RepoItem folder) throws RepoException {
        File from = existing(item);
        // fresh and into check the target before renameTo; a false result, e.g. across file
        // systems, becomes R006.
        if (!from.renameTo(fresh(into(item, folder)))) {
            throw new RepoException("R006", "Cannot move " + item.getPath());
        }
    }

    public void rename(RepoItem item, String newName) throws RepoException {
        File from = existing(item);
        // The new name stays in the same parent folder and keeps the creator; fresh refuses a name
        // that is taken.
        if (!from.renameTo(fresh(new RepoItem(item.getParent(), newName, item.getCreator())))) {
            throw new RepoException("R006", "Cannot rename " + item.getPath());
        }
    }

    /** The item's place in the folder, which is not the item nor below it. */
    private RepoItem into(RepoItem item, RepoItem folder) throws RepoException {
        // Walks up from the folder so that moving /a into /a/b is refused, as is /a into /a
        // itself.
        for (RepoItem f = folder; f != null; f = f.getParent()) {
            if (f.equals(item)) {
                throw new RepoException("R004", "Cannot put " + item.getPath() + " into itself");
            }
        }
        // The target folder must exist and be a folder.
        if (!existing(folder).isDirectory()) {
            throw new RepoException("R005", "Not a folder: " + folder.getPath());
        }
        // Same name and creator, placed under the target folder.
        return new RepoItem(folder, item.getName(), item.getCreator());
    }
}
