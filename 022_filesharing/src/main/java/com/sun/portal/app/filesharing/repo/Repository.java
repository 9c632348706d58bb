/*
 * Declares the operations a community file repository offers on RepoItem paths: adding, replacing,
 * reading and deleting files through streams, and fetching an item's details. It also covers
 * creating, listing, filtering and deleting folders, plus copying, moving and renaming items.
 * Because it extends Serializable, every implementation is a Serializable type.
 */
package com.sun.portal.app.filesharing.repo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * Interface for a community file repository. 
 *
 */
public interface Repository extends Serializable {

    // Files 
    
    public void addFile(RepoItem file, InputStream is) throws RepoException, IOException;

    public void replaceFile(RepoItem file, InputStream is) throws RepoException, IOException;
    
    public InputStream getFile(RepoItem file) throws RepoException, IOException;;
    
    public void deleteFile(RepoItem file) throws RepoException;

    public RepoItem getItemInfo(RepoItem item) throws RepoException;

    // Folders
    
    public void addFolder(RepoItem folder) throws RepoException;
    
    public RepoItem[] getContent(RepoItem folder) throws RepoException;
    
    public RepoItem[] getContent(RepoItem folder, final String filter) throws RepoException;
    
    public void deleteFolder(RepoItem folder, boolean deleteNotEmpty) throws RepoException;

    public void copy(RepoItem item, RepoItem folder) throws RepoException;
    
    public void move(RepoItem item, RepoItem folder) throws RepoException;

    public void rename(RepoItem item, String newName) throws RepoException;
    
}
