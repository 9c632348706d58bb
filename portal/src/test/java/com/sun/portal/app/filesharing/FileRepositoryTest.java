/*
 * Tests the file-system repository twice. First it is obtained through RepoFactory from init
 * parameters on a Jetty context, and the listing and the bytes on disk are checked after a series
 * of folder and file operations. Then it is wrapped in an IndexedRepository whose search database
 * is an anonymous subclass that records submitted and deleted URLs in a sorted set. Each test
 * works in its own temporary directory.
 */
package com.sun.portal.app.filesharing;

import static org.junit.Assert.assertEquals;

import com.sun.portal.app.filesharing.repo.FileRepository;
import com.sun.portal.app.filesharing.repo.IndexedRepository;
import com.sun.portal.app.filesharing.repo.RepoFactory;
import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.portal.app.filesharing.repo.Repository;
import com.sun.portal.search.demo.SearchDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.junit.Test;

/** File sharing on the file system: a servlet context's repository (RepoFactory) of a folder, and its search index (IndexedRepository). */
public class FileRepositoryTest {

    /**
     * Turns items into their paths with a slash after folders, so a folder /maps becomes "/maps/"
     * and a listing compares as one string.
     */
    private static String paths(RepoItem[] items) {
        String[] paths = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            paths[i] = items[i].getPath() + (items[i].isDirectory() ? "/" : "");
        }
        return Arrays.toString(paths);
    }

    @Test
    public void addsListsCopiesMovesRenamesAndDeletesFiles() throws Exception {
        File root = Files.createTempDirectory("filesharing").toFile();
        ContextHandler context = new ContextHandler();
        context.setInitParameter(RepoFactory.REPOSITORY_TYPE, "FileSystem");
        context.setInitParameter(RepoFactory.FILE_REPOSITORY_ROOT, root.getPath());
        // The repository for a name is a folder of that name under the root, as the check on
        // hiking/maps/route.txt shows.
        Repository repo = RepoFactory.getRepository(context.getServletContext(), "hiking");

        RepoItem maps = new RepoItem("/maps", "jdoe");
        RepoItem trails = new RepoItem("/trails.txt", "jdoe");
        repo.addFolder(maps);
        repo.addFile(trails, new ByteArrayInputStream("North ridge".getBytes("UTF-8")));
        // Trace: the copy puts /maps/trails.txt beside the original, and the rename turns
        // /trails.txt into /route.txt. The move takes /route.txt into /maps, and deleting the copy
        // leaves only /maps/route.txt, with the root holding just the folder.
        repo.copy(trails, maps);
        repo.rename(trails, "route.txt");
        repo.move(new RepoItem("/route.txt", "jdoe"), maps);
        repo.deleteFile(new RepoItem("/maps/trails.txt", "jdoe"));

        assertEquals("[/maps/]", paths(repo.getContent(RepoItem.ROOT)));
        // The filter *.txt matches files by name inside the folder.
        assertEquals("[/maps/route.txt]", paths(repo.getContent(maps, "*.txt")));
        // The bytes come through the copy, rename and move unchanged.
        assertEquals("North ridge", new String(Files.readAllBytes(new File(root, "hiking/maps/route.txt").toPath()), "UTF-8"));
    }

    @Test
    public void indexFollowsRenamedMovedCopiedAndDeletedFolders() throws Exception {
        final Set<String> indexed = new TreeSet<String>();
        IndexedRepository repo = new IndexedRepository(new FileRepository(Files.createTempDirectory("filesharing").toFile(), "hiking"),
            "hiking", new SearchDatabase("http://localhost/search", "hiking") {
                // submit and delete are overridden, so changes to the index land in the sorted set
                // and not in a search service.
                public void submit(String url, String title) { indexed.add(url); }
                public void delete(String url) { indexed.remove(url); }
            });
        // With the pattern {1}, the URL submitted is the item's path, so the set holds plain
        // paths.
        repo.setUrlPattern("{1}");
        repo.addFolder(new RepoItem("/maps", "jdoe"));
        repo.addFolder(new RepoItem("/gear", "jdoe"));
        repo.addFile(new RepoItem("/maps/trails.txt", "jdoe"), new ByteArrayInputStream("North ridge".getBytes("UTF-8")));
        repo.addFile(new RepoItem("/gear/boots.txt", "jdoe"), new ByteArrayInputStream("Size 9".getBytes("UTF-8")));

        // Trace: the rename moves /maps/trails.txt to /routes/trails.txt, the move puts /gear
        // under /routes, and the copy adds /boots.txt at the root. Each file's index entry follows
        // it, and the old paths leave the set.
        repo.rename(new RepoItem("/maps", "jdoe"), "routes");
        repo.move(new RepoItem("/gear", "jdoe"), new RepoItem("/routes", "jdoe"));
        repo.copy(new RepoItem("/routes/gear/boots.txt", "jdoe"), RepoItem.ROOT);
        assertEquals("[/boots.txt, /routes/gear/boots.txt, /routes/trails.txt]", indexed.toString());
        // With true, the delete removes the folder's contents too, and the index drops every file
        // under /routes, leaving only the copy at the root.
        repo.deleteFolder(new RepoItem("/routes", "jdoe"), true);
        assertEquals("[/boots.txt]", indexed.toString());
    }
}
