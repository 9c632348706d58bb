package com.sun.portal.app.filesharing;

import static org.junit.Assert.assertEquals;

import com.sun.portal.app.filesharing.repo.RepoFactory;
import com.sun.portal.app.filesharing.repo.RepoItem;
import com.sun.portal.app.filesharing.repo.Repository;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.junit.Test;

/** File sharing on the file system: a servlet context's repository (RepoFactory) of a folder. */
public class FileRepositoryTest {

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
        Repository repo = RepoFactory.getRepository(context.getServletContext(), "hiking");

        RepoItem maps = new RepoItem("/maps", "jdoe");
        RepoItem trails = new RepoItem("/trails.txt", "jdoe");
        repo.addFolder(maps);
        repo.addFile(trails, new ByteArrayInputStream("North ridge".getBytes("UTF-8")));
        repo.copy(trails, maps);
        repo.rename(trails, "route.txt");
        repo.move(new RepoItem("/route.txt", "jdoe"), maps);
        repo.deleteFile(new RepoItem("/maps/trails.txt", "jdoe"));

        assertEquals("[/maps/]", paths(repo.getContent(RepoItem.ROOT)));
        assertEquals("[/maps/route.txt]", paths(repo.getContent(maps, "*.txt")));
        assertEquals("North ridge", new String(Files.readAllBytes(new File(root, "hiking/maps/route.txt").toPath()), "UTF-8"));
    }
}
