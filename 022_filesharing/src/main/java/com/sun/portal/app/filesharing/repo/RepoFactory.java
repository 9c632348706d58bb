/*
 * Builds a Repository for one community from the init parameters of a portlet, servlet or JSF
 * context. Each public getRepository checks its arguments, wraps the context in InitParameters and
 * hands the configured type to the private overload. That overload picks FileRepository or
 * JdbcRepository, wraps it in ParamCheckerFacadeRepository, and then tries to wrap that in
 * IndexedRepository. Only the JSF variant supplies a SearchDatabase, and it also gives an
 * IndexedRepository a URL pattern for file links.
 */
package com.sun.portal.app.filesharing.repo;

import com.sun.portal.app.filesharing.util.InfoResolverFactory;
import com.sun.portal.app.filesharing.util.ParameterCheck;
import com.sun.portal.search.demo.SearchDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.portlet.PortletContext;
import javax.servlet.ServletContext;

/**
 * This is a utility class to return instances of Repositories. 
 *
 */
public class RepoFactory {

    /**
     * The value must be exactly "FileSystem" or "Database"; any other value, including a missing
     * one, makes the private overload throw IllegalArgumentException rather than RepoException.
     */
    public static final String REPOSITORY_TYPE              = "filesharing.Repository.type";
    /**
     * Read only for the "FileSystem" type; it must be non-empty and becomes the root directory
     * handed to FileRepository together with the community.
     */
    public static final String FILE_REPOSITORY_ROOT         = "filesharing.FileRepository.root";
    /**
     * Read only for the "Database" type; it must be non-empty and is passed as a plain string to
     * JdbcRepository.
     */
    public static final String JDBC_REPOSITORY_DATASOURCE   = "filesharing.JdbcRepository.datasource";
    
    public RepoFactory() {}

    /**
     * Portlet and servlet callers get no search database, so null reaches the IndexedRepository
     * constructor through the three-argument overload.
     */
    public static Repository getRepository(PortletContext ctx, String community) throws RepoException {
        ParameterCheck.checkNotNull("ctx", ctx);
        ParameterCheck.checkNotEmpty("community", community, true);
        return getRepository(ctx.getInitParameter(REPOSITORY_TYPE), new InitParameters(ctx), community);
    }

    public static Repository getRepository(ServletContext ctx, String community) throws RepoException {
        ParameterCheck.checkNotNull("ctx", ctx);
        ParameterCheck.checkNotEmpty("community", community, true);
        return getRepository(ctx.getInitParameter(REPOSITORY_TYPE), new InitParameters(ctx), community);
    }

    public static Repository getRepository(FacesContext ctx, String community) throws RepoException {
        ParameterCheck.checkNotNull("ctx", ctx);
        ParameterCheck.checkNotEmpty("community", community, true);
        
        ExternalContext eCtx = ctx.getExternalContext();

        SearchDatabase searchDb = null;
        // The resolver is fetched twice, once per value. A SearchDatabase is built only when both
        // the URL and the database name are non-null.
        String searchUrl = InfoResolverFactory.getFactory().getInfoResolver(ctx).getSearchServerURL();
        String dbName = InfoResolverFactory.getFactory().getInfoResolver(ctx).getSearchDatabase();
        if (searchUrl != null && dbName != null) {
            try {
                searchDb = new SearchDatabase(searchUrl, dbName);
            } catch (Exception dbe) {
                searchDb = null;
                // TODO Log an error or something
            }
        }
        
        final Repository repo = getRepository(eCtx.getInitParameter(REPOSITORY_TYPE), new InitParameters(eCtx), community, searchDb);
        
        // When the IndexedRepository constructor failed, repo is only the facade, and no pattern
        // is set.
        if (repo instanceof IndexedRepository) {        
            // With context path "/portal" and community "c1", the pattern is
            // "/portal/file/{0}?file={1}&ps.communityId=c1". The {0} and {1} placeholders are left
            // unformatted here.
            StringBuffer pattern = new StringBuffer();
            pattern.append(ctx.getExternalContext().getRequestContextPath())
                .append("/file/{0}?").append("file").append("={1}&").append("ps.communityId").append("=").append(community);
            ((IndexedRepository) repo).setUrlPattern(pattern.toString());
        }
        return repo;
    }

    /**
     * Shared by the portlet and servlet entry points, which have no search database.
     */
    private static Repository getRepository(final String repositoryType, final InitParameters initParams, final String community) throws RepoException {
        return getRepository(repositoryType, initParams, community, null);
    }
    
    /**
     * Get the appropriate repository based on the settings specified. This implementation
     * returns fully decorated Repository objects: IndexedRepository, ParamCheckerFacadeRepository
     * wrapping the actual repository.
     */
    private static Repository getRepository(final String repositoryType, final InitParameters initParams, 
                                            final String community, final SearchDatabase searchDb) throws RepoException {
        final Repository repository;
        // The type comparison is exact and case-sensitive, and putting the literal first keeps a
        // null type from throwing NullPointerException. A null type falls through to the final
        // branch instead.
        if ("FileSystem".equals(repositoryType)) {
            String repoRoot = initParams.getInitParameter(FILE_REPOSITORY_ROOT);
            ParameterCheck.checkNotEmpty("FileSystem Repository init parameter ["+FILE_REPOSITORY_ROOT+"]", repoRoot, true);
            repository = new FileRepository(new File(repoRoot), community);
        } else if ("Database".equals(repositoryType)) {
            String repoDatasource = initParams.getInitParameter(JDBC_REPOSITORY_DATASOURCE);
            ParameterCheck.checkNotEmpty("Database Repository init parameter ["+JDBC_REPOSITORY_DATASOURCE+"]", repoDatasource, true);
            repository = new JdbcRepository(repoDatasource, community);
        } else {
            throw new IllegalArgumentException("Invalid Repository type ["+repositoryType+"]");
        }
        // The parameter-checking facade sits between the IndexedRepository and the storage
        // implementation. Arguments therefore reach the file or JDBC code only after the null and
        // empty checks.
        Repository repo = new ParamCheckerFacadeRepository(repository);
        // Any exception from the IndexedRepository constructor is swallowed. The caller then
        // receives the facade alone.
        try {
            repo = new IndexedRepository(repo, community, searchDb);
        } catch (Exception e) {
                // TODO Log an error or something
        }
        return repo;
    }
    
    /**
     * This inner class just provides a common interface for accessing the inital
     * parameters from several different context types.
     */
    private static class InitParameters {
        /**
         * Only one of these three fields is set, by whichever constructor was used; the other two
         * stay null. The lookups test the JSF context first, then the servlet context, and
         * otherwise use the portlet context.
         */
        private PortletContext _pCtx;
        private ServletContext _sCtx;
        private ExternalContext _fCtx;
        
        public InitParameters(PortletContext ctx) {
            _pCtx = ctx;
        }
        
        public InitParameters(ServletContext ctx) {
            _sCtx = ctx;
        }
        
        public InitParameters(ExternalContext ctx) {
            _fCtx = ctx;
        }
        

        /**
         * For JSF, the names are the key set of the init parameter map, wrapped as an Enumeration
         * so all three context kinds return the same type.
         */
        public Enumeration getInitParameterNames() {
            Enumeration retVal;
            if (_fCtx != null) {
                retVal = Collections.enumeration(_fCtx.getInitParameterMap().keySet());
            } else if (_sCtx != null) {
                retVal = _sCtx.getInitParameterNames();
            } else {
                retVal = _pCtx.getInitParameterNames();
            }
            return retVal;
        }
        
        /**
         * If the context given to the constructor was null, all fields are null and this falls
         * through to the portlet branch, where the call throws NullPointerException.
         */
        public String getInitParameter(String name) {
            String retVal;
            if (_fCtx != null) {
                retVal = _fCtx.getInitParameter(name);
            } else if (_sCtx != null) {
                retVal = _sCtx.getInitParameter(name);
            } else {
                retVal = _pCtx.getInitParameter(name);
            }
            return retVal;
        }
    }
    
    /**
     * A facade for Repository implementations that checks supplied parameters for validity before
     * invoking the requested operation on the implementing objects.
     */ 
    private static class ParamCheckerFacadeRepository implements Repository {
        
        /**
         * The wrapped repository. Every method below validates its arguments and then delegates to
         * it unchanged.
         */
        private Repository _repo;
        
        public ParamCheckerFacadeRepository(final Repository repo) {
            _repo = repo;
        }
        
        // Files
        
        public void addFile(final RepoItem file, final InputStream is) throws RepoException, IOException {
            ParameterCheck.checkNotNull("file", file);
            ParameterCheck.checkNotNull("is", is);
            _repo.addFile(file, is);
        }
        
        public void replaceFile(final RepoItem file, final InputStream is) throws RepoException, IOException {
            ParameterCheck.checkNotNull("file", file);
            ParameterCheck.checkNotNull("is", is);
            _repo.replaceFile(file, is);
        }
        
        public InputStream getFile(final RepoItem file) throws RepoException, IOException {
            ParameterCheck.checkNotNull("file", file);
            return _repo.getFile(file);
        }
        
        public void deleteFile(final RepoItem file) throws RepoException {
            ParameterCheck.checkNotNull("file", file);
            _repo.deleteFile(file);
        }
        
        // Folders
        
        public void addFolder(final RepoItem folder) throws RepoException {
            ParameterCheck.checkNotNull("folder", folder);
            _repo.addFolder(folder);

        }
        
        public RepoItem[] getContent(final RepoItem folder) throws RepoException {
            ParameterCheck.checkNotNull("folder", folder);
            return _repo.getContent(folder);
        }
        
        /**
         * The filter must be non-null, but an empty filter is not rejected here.
         */
        public RepoItem[] getContent(final RepoItem folder, final String filter) throws RepoException {
            ParameterCheck.checkNotNull("folder", folder);
            ParameterCheck.checkNotNull("filter", filter);
            return _repo.getContent(folder, filter);
        }
        
        /**
         * The deleteNotEmpty flag is passed through unchanged.
         */
        public void deleteFolder(final RepoItem folder, final boolean deleteNotEmpty) throws RepoException {
            ParameterCheck.checkNotNull("folder", folder);
            _repo.deleteFolder(folder, deleteNotEmpty);
        }

        /**
         * Both the moved or copied item and the target folder must be non-null.
         */
        public void copy(final RepoItem item, final RepoItem folder) throws RepoException {
            ParameterCheck.checkNotNull("item", item);
            ParameterCheck.checkNotNull("folder", folder);
            _repo.copy(item, folder);
        }
        
        public void move(final RepoItem item, final RepoItem folder) throws RepoException {
            ParameterCheck.checkNotNull("item", item);
            ParameterCheck.checkNotNull("folder", folder);
            _repo.move(item, folder);
        }

        public void rename(final RepoItem item, final String newName) throws RepoException {
            ParameterCheck.checkNotNull("item", item);
            ParameterCheck.checkNotEmpty("newName", newName, true);
            // A throwaway RepoItem is built under the item's parent, or under ROOT for a
            // parentless item. Its constructor rejects a name containing "/" with RepoException
            // RI03 before rename is delegated. The "dummy" creator only satisfies the
            // constructor's non-empty check.
            new RepoItem(item.getParent() != null ? item.getParent() : RepoItem.ROOT,
                                                                newName, "dummy"); // Check the name *only*
            _repo.rename(item, newName);
        }

        public RepoItem getItemInfo(RepoItem item) throws RepoException {
            ParameterCheck.checkNotNull("item", item);
            return _repo.getItemInfo(item);
        }
    }
}
