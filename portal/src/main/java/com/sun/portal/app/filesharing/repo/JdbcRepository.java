/*
 * Keeps a community's files and folders as rows of the FS_ITEM table, each keyed by community and
 * full path, with a file's bytes in CONTENT. Every public method opens its own connection from the
 * JDBC URL and closes it before returning, so calls share nothing but the url and community.
 * Lookups go through find and existing, creation through fresh and then insert, and moves, copies
 * and renames through relocate, which rewrites the path prefix of an item and of every row below
 * it. SQL failures become RepoException R006 with the cause attached.
 */
package com.sun.portal.app.filesharing.repo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * A community's files in a database (the table of the class-path resource filesharing.sql,
 * made when missing): the data source is a JDBC URL, e.g. jdbc:h2:mem:filesharing.
 */
public class JdbcRepository implements Repository {

    /**
     * Column order the queries rely on: item(ResultSet) reads these by position 1 to 6, and insert
     * binds them as parameters 2 to 7.
     */
    private static final String COLUMNS = "PATH, IS_DIR, CREATOR, CREATED, MODIFIED, LENGTH";

    private final String url;
    private final String community;

    public JdbcRepository(String datasource, String community) throws RepoException {
        this.url = datasource;
        this.community = community;
        // The setup script runs on each construction, in a single execute call; an SQL or read
        // error fails construction with R006.
        try (Connection c = connect(); Statement s = c.createStatement()) {
            InputStream in = JdbcRepository.class.getClassLoader().getResourceAsStream("filesharing.sql");
            // (?m) makes ^ and $ match at every line, so only whole lines that start with -- are
            // emptied, while -- after code on a line is kept.
            s.execute(new String(read(in), "UTF-8").replaceAll("(?m)^--.*$", ""));
        } catch (SQLException | IOException e) {
            throw new RepoException("R006", "Cannot reach the repository database", e);
        }
    }

    private Connection connect() throws SQLException {
        // No pooling: each call gets a new connection from DriverManager, and each caller closes
        // it with try-with-resources.
        return DriverManager.getConnection(url);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // Reads until read returns 0 or less, then closes the stream itself, so a caller's
        // InputStream is used up and closed here and the whole content is held in memory.
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private RepoException failed(String what, Exception e) {
        // Shared wrapper that gives every SQL failure the id R006 and a message such as "Cannot
        // add /docs/a.txt".
        return new RepoException("R006", "Cannot " + what, e);
    }

    /** The item's row; null for the root folder. */
    private RepoItem find(Connection c, RepoItem item) throws SQLException, RepoException {
        // An item with no parent is the root, which has no row, so RepoItem.ROOT is returned
        // without a query; otherwise null means no row for this community and path.
        if (item.getParent() == null) {
            return RepoItem.ROOT;
        }
        try (PreparedStatement s = c.prepareStatement(
                "SELECT " + COLUMNS + " FROM FS_ITEM WHERE COMMUNITY = ? AND PATH = ?")) {
            s.setString(1, community);
            s.setString(2, item.getPath());
            ResultSet r = s.executeQuery();
            // Only the first row is read; the result set closes with its statement.
            return r.next() ? item(r) : null;
        }
    }

    private RepoItem existing(Connection c, RepoItem item) throws SQLException, RepoException {
        RepoItem found = find(c, item);
        // Turns find's null into R001 for the operations that need the item to exist.
        if (found == null) {
            throw new RepoException("R001", "No item " + item.getPath());
        }
        return found;
    }

    private RepoItem item(ResultSet r) throws SQLException, RepoException {
        // The creator "dummy" only lets the path constructor split PATH into parent and name; the
        // real creator is column 3.
        RepoItem i = new RepoItem(r.getString(1), "dummy");
        return new RepoItem(i.getParent(), i.getName(), r.getBoolean(2), r.getString(3), r.getLong(4),
            r.getLong(5), r.getLong(6), true);
    }

    /** Checks that the item can be made: its folder is there and it is not. */
    private void fresh(Connection c, RepoItem item) throws SQLException, RepoException {
        RepoItem parent = find(c, item.getParent());
        // The parent must have a row marked IS_DIR, or be the root; a missing parent or a file as
        // parent gives R001, and an existing row at the path gives R002.
        if (parent == null || !parent.isDirectory()) {
            throw new RepoException("R001", "No folder " + item.getParent().getPath());
        }
        if (find(c, item) != null) {
            throw new RepoException("R002", "Already there: " + item.getPath());
        }
    }

    private void insert(Connection c, String path, boolean dir, String creator, long created, byte[] content)
            throws SQLException {
        try (PreparedStatement s = c.prepareStatement("INSERT INTO FS_ITEM (COMMUNITY, " + COLUMNS
                + ", CONTENT) VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
            s.setString(1, community);
            s.setString(2, path);
            s.setBoolean(3, dir);
            s.setString(4, creator);
            s.setLong(5, created);
            // MODIFIED is always set to the current time, whatever created is passed; folders pass
            // null content, which gives LENGTH 0 and a NULL CONTENT.
            s.setLong(6, System.currentTimeMillis());
            s.setLong(7, content == null ? 0 : content.length);
            s.setBytes(8, content);
            s.executeUpdate();
        }
    }

    public void addFile(RepoItem file, InputStream is) throws RepoException, IOException {
        try (Connection c = connect()) {
            fresh(c, file);
            // The stream is read only after fresh succeeds, so a refused add leaves it unread; an
            // IOException while reading passes through unwrapped.
            insert(c, file.getPath(), false, file.getCreator(), System.currentTimeMillis(), read(is));
        } catch (SQLException e) {
            throw failed("add " + file.getPath(), e);
        }
    }

    public void replaceFile(RepoItem file, InputStream is) throws RepoException, IOException {
        try (Connection c = connect()) {
            // This only checks that a row exists; the content is read in full before the update,
            // and CREATED and CREATOR keep their values.
            existing(c, file);
            byte[] content = read(is);
            try (PreparedStatement s = c.prepareStatement("UPDATE FS_ITEM SET CONTENT = ?, LENGTH = ?, MODIFIED = ?"
                    + " WHERE COMMUNITY = ? AND PATH = ?")) {
                s.setBytes(1, content);
                s.setLong(2, content.length);
                s.setLong(3, System.currentTimeMillis());
                s.setString(4, community);
                s.setString(5, file.getPath());
                s.executeUpdate();
            }
        } catch (SQLException e) {
            throw failed("replace " + file.getPath(), e);
        }
    }

    public InputStream getFile(RepoItem file) throws RepoException, IOException {
        // IS_DIR = FALSE makes a folder's path answer R001, just like a missing path.
        try (Connection c = connect();
                PreparedStatement s = c.prepareStatement(
                    "SELECT CONTENT FROM FS_ITEM WHERE COMMUNITY = ? AND PATH = ? AND IS_DIR = FALSE")) {
            s.setString(1, community);
            s.setString(2, file.getPath());
            ResultSet r = s.executeQuery();
            if (!r.next()) {
                throw new RepoException("R001", "No file " + file.getPath());
            }
            // The whole content is copied into memory, so the returned stream still works after
            // the connection closes.
            return new ByteArrayInputStream(r.getBytes(1));
        } catch (SQLException e) {
            throw failed("read " + file.getPath(), e);
        }
    }

    public void deleteFile(RepoItem file) throws RepoException {
        try (Connection c = connect()) {
            // A folder here is refused with R006; folders are removed through deleteFolder.
            if (existing(c, file).isDirectory()) {
                throw new RepoException("R006", "Not a file: " + file.getPath());
            }
            delete(c, file.getPath());
        } catch (SQLException e) {
            throw failed("delete " + file.getPath(), e);
        }
    }

    /** Deletes the item and everything below it. */
    private void delete(Connection c, String path) throws SQLException {
        // One statement removes the row at the path and, through the LIKE pattern, every row below
        // it: /docs also removes /docs/a.txt but not /docs2.
        try (PreparedStatement s = c.prepareStatement(
                "DELETE FROM FS_ITEM WHERE COMMUNITY = ? AND (PATH = ? OR PATH LIKE ?)")) {
            s.setString(1, community);
            s.setString(2, path);
            s.setString(3, below(path));
            s.executeUpdate();
        }
    }

    /** The LIKE pattern of the paths below a folder's path. */
    private static String below(String path) {
        // LIKE wildcards and the backslash itself are prefixed with a backslash before /% is
        // added: "/a_b" gives "/a\_b/%", and the root "/" gives "/%" rather than "//%".
        return (path.equals("/") ? "" : path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")) + "/%";
    }

    public RepoItem getItemInfo(RepoItem item) throws RepoException {
        try (Connection c = connect()) {
            return existing(c, item);
        } catch (SQLException e) {
            throw failed("read " + item.getPath(), e);
        }
    }

    public void addFolder(RepoItem folder) throws RepoException {
        try (Connection c = connect()) {
            fresh(c, folder);
            insert(c, folder.getPath(), true, folder.getCreator(), System.currentTimeMillis(), null);
        } catch (SQLException e) {
            throw failed("add " + folder.getPath(), e);
        }
    }

    public RepoItem[] getContent(RepoItem folder) throws RepoException {
        // With the empty filter, RepoItems.matches lets every name through.
        return getContent(folder, "");
    }

    /** The items right in the folder whose names match the filter (* and ?; empty: all), by name. */
    public RepoItem[] getContent(RepoItem folder, String filter) throws RepoException {
        List items = new ArrayList();
        try (Connection c = connect()) {
            if (!existing(c, folder).isDirectory()) {
                throw new RepoException("R005", "Not a folder: " + folder.getPath());
            }
            try (PreparedStatement s = c.prepareStatement("SELECT " + COLUMNS
                    + " FROM FS_ITEM WHERE COMMUNITY = ? AND PATH LIKE ? AND PATH NOT LIKE ? ORDER BY PATH")) {
                s.setString(1, community);
                s.setString(2, below(folder.getPath()));
                s.setString(3, below(folder.getPath()) + "/%");
                ResultSet r = s.executeQuery();
                while (r.next()) {
                    RepoItem i = item(r);
                    // The filter is applied in Java after the query, so ORDER BY PATH gives name
                    // order within the folder.
                    if (RepoItems.matches(filter, i.getName())) {
                        items.add(i);
                    }
                }
            }
        } catch (SQLException e) {
            throw failed("list " + folder.getPath(), e);
        }
        return (RepoItem[]) items.toArray(new RepoItem[items.size()]);
    }

    public void deleteFolder(RepoItem folder, boolean deleteNotEmpty) throws RepoException {
        try (Connection c = connect()) {
            if (!existing(c, folder).isDirectory()) {
                throw new RepoException("R005", "Not a folder: " + folder.getPath());
            }
            // The emptiness check calls the public getContent, which opens a second connection
            // while this one stays open.
            if (!deleteNotEmpty && getContent(folder).length > 0) {
                throw new RepoException("R003", "Not empty: " + folder.getPath());
            }
            // With deleteNotEmpty set, this single delete removes the folder and all rows below
            // it.
            delete(c, folder.getPath());
        } catch (SQLException e) {
            throw failed("delete " + folder.getPath(), e);
        }
    }

    public void copy(RepoItem item, RepoItem folder) throws RepoException {
        move(item, folder, true);
    }

    public void move(RepoItem item, RepoItem folder) throws RepoException {
        move(item, folder, false);
    }

    public void rename(RepoItem item, String newName) throws RepoException {
        try (Connection c = connect()) {
            // The target keeps the parent and the item's creator; existing gives R001 for a
            // missing item, and fresh gives R002 when the new name is taken.
            RepoItem to = new RepoItem(item.getParent(), newName, item.getCreator());
            existing(c, item);
            fresh(c, to);
            relocate(c, item.getPath(), to.getPath(), false);
        } catch (SQLException e) {
            throw failed("rename " + item.getPath(), e);
        }
    }

    /** Moves (or copies) the item into the folder, which is not the item nor below it. */
    private void move(RepoItem item, RepoItem folder, boolean copy) throws RepoException {
        // Walks up from the target folder through its parents before any query: moving /a into
        // /a/b meets /a on the second step and is refused with R004.
        for (RepoItem f = folder; f != null; f = f.getParent()) {
            if (f.equals(item)) {
                throw new RepoException("R004", "Cannot put " + item.getPath() + " into itself");
            }
        }
        try (Connection c = connect()) {
            existing(c, item);
            if (!existing(c, folder).isDirectory()) {
                throw new RepoException("R005", "Not a folder: " + folder.getPath());
            }
            // The new path is the folder's path plus the item's own name, so a copy or move never
            // renames.
            RepoItem to = new RepoItem(folder, item.getName(), item.getCreator());
            fresh(c, to);
            relocate(c, item.getPath(), to.getPath(), copy);
        } catch (SQLException e) {
            throw failed((copy ? "copy " : "move ") + item.getPath(), e);
        }
    }

    /** Gives the rows of the path and below it the new path (copies of them when copy). */
    private void relocate(Connection c, String from, String to, boolean copy) throws SQLException {
        // The rows of the item and below it are all read into a list before any insert or update
        // runs on the same connection, so no change is made while the result set is open.
        try (PreparedStatement s = c.prepareStatement("SELECT PATH, IS_DIR, CREATOR, CONTENT"
                + " FROM FS_ITEM WHERE COMMUNITY = ? AND (PATH = ? OR PATH LIKE ?)")) {
            s.setString(1, community);
            s.setString(2, from);
            s.setString(3, below(from));
            ResultSet r = s.executeQuery();
            List rows = new ArrayList();
            while (r.next()) {
                rows.add(new Object[] {r.getString(1), r.getBoolean(2), r.getString(3), r.getBytes(4)});
            }
            for (Object o : rows) {
                Object[] row = (Object[]) o;
                // Prefix swap: moving /a to /x/a turns /a/b.txt into /x/a + /b.txt = /x/a/b.txt.
                String path = to + ((String) row[0]).substring(from.length());
                if (copy) {
                    // A copy gets CREATED and MODIFIED of now, while a move below changes only
                    // PATH and so keeps both times.
                    insert(c, path, (Boolean) row[1], (String) row[2], System.currentTimeMillis(), (byte[]) row[3]);
                } else {
                    try (PreparedStatement u = c.prepareStatement(
                            "UPDATE FS_ITEM SET PATH = ? WHERE COMMUNITY = ? AND PATH = ?")) {
                        u.setString(1, path);
                        u.setString(2, community);
                        u.setString(3, (String) row[0]);
                        u.executeUpdate();
                    }
                }
            }
        }
    }
}
