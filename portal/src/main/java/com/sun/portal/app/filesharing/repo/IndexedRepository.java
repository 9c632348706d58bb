package com.sun.portal.app.filesharing.repo;

import com.sun.portal.search.demo.SearchDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A repository whose files are indexed in a search database: each file added or replaced is
 * submitted, each one deleted removed, by its URL (the URL pattern with {0} the file's name
 * and {1} its path); the files below a deleted folder are removed, and those of a moved, renamed
 * or copied item submitted at their new paths (and removed at the old). Made only with a search
 * database.
 */
public class IndexedRepository implements Repository {

    private final Repository repo;
    private final SearchDatabase searchDb;
    private String urlPattern;

    public IndexedRepository(Repository repo, String community, SearchDatabase searchDb) throws RepoException {
        if (searchDb == null) {
            throw new RepoException("S100", "No search database for community " + community);
        }
        this.repo = repo;
        this.searchDb = searchDb;
    }

    public void setUrlPattern(String urlPattern) {
        this.urlPattern = urlPattern;
    }

    private String url(RepoItem file) {
        return MessageFormat.format(urlPattern, new Object[] {file.getName(), file.getPath()});
    }

    /** The files at or below the item: itself if a file, else those below the folder. */
    private List<RepoItem> files(RepoItem item) throws RepoException {
        List<RepoItem> files = new ArrayList<RepoItem>();
        if (!repo.getItemInfo(item).isDirectory()) {
            files.add(item);
        } else {
            for (RepoItem child : repo.getContent(item)) {
                files.addAll(files(child));
            }
        }
        return files;
    }

    /** Removes the files gone from the index and submits the files come. */
    private void index(List<RepoItem> gone, List<RepoItem> come) throws RepoException {
        try {
            for (RepoItem file : gone) {
                searchDb.delete(url(file));
            }
            for (RepoItem file : come) {
                searchDb.submit(url(file), file.getName());
            }
        } catch (IOException e) {
            throw new RepoException("S101", "Cannot update the index", e);
        }
    }

    public void addFile(RepoItem file, InputStream is) throws RepoException, IOException {
        repo.addFile(file, is);
        searchDb.submit(url(file), file.getName());
    }

    public void replaceFile(RepoItem file, InputStream is) throws RepoException, IOException {
        repo.replaceFile(file, is);
        searchDb.submit(url(file), file.getName());
    }

    public InputStream getFile(RepoItem file) throws RepoException, IOException {
        return repo.getFile(file);
    }

    public void deleteFile(RepoItem file) throws RepoException {
        repo.deleteFile(file);
        try {
            searchDb.delete(url(file));
        } catch (IOException e) {
            throw new RepoException("S101", "Cannot remove " + file.getPath() + " from the index", e);
        }
    }

    public RepoItem getItemInfo(RepoItem item) throws RepoException {
        return repo.getItemInfo(item);
    }

    public void addFolder(RepoItem folder) throws RepoException {
        repo.addFolder(folder);
    }

    public RepoItem[] getContent(RepoItem folder) throws RepoException {
        return repo.getContent(folder);
    }

    public RepoItem[] getContent(RepoItem folder, String filter) throws RepoException {
        return repo.getContent(folder, filter);
    }

    public void deleteFolder(RepoItem folder, boolean deleteNotEmpty) throws RepoException {
        List<RepoItem> gone = files(folder);
        repo.deleteFolder(folder, deleteNotEmpty);
        index(gone, Collections.<RepoItem>emptyList());
    }

    public void copy(RepoItem item, RepoItem folder) throws RepoException {
        repo.copy(item, folder);
        index(Collections.<RepoItem>emptyList(), files(new RepoItem(folder, item.getName(), item.getCreator())));
    }

    public void move(RepoItem item, RepoItem folder) throws RepoException {
        List<RepoItem> gone = files(item);
        repo.move(item, folder);
        index(gone, files(new RepoItem(folder, item.getName(), item.getCreator())));
    }

    public void rename(RepoItem item, String newName) throws RepoException {
        List<RepoItem> gone = files(item);
        repo.rename(item, newName);
        index(gone, files(new RepoItem(item.getParent(), newName, item.getCreator())));
    }
}
