/*
 * Stores folios in three ORMLite tables: one row per folio, plus one row per article and one per
 * part. saveFolio writes the folio row and replaces all of its child rows in one transaction.
 * loadFolios reads every folio row with its children, ordered by position, and gives each folio a
 * fresh ModificationKey that its articles and parts share. Both methods are synchronized on the
 * manager.
 */
package com.ixvafen.gspA.persistence;

import android.net.Uri;

import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.ContentImpl;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.FolioPart;
import com.ixvafen.gspA.model.ScrollPosition;
import com.ixvafen.gspA.utils.ModificationKey;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Saves folios, with their articles, parts and scroll position, and loads them back. A loaded
 * folio keeps its local storage ids, states and position; its articles are not parsed yet.
 */
@Singleton
public class PersistenceManager
{
    /**
     * These column names are shared by the child record annotations and by the queries in
     * deleteChildren and children, so renaming one renames both.
     */
    private static final String FOLIO_ID = "folio_id";
    private static final String POSITION = "position";

    private final ApplicationOpenHelper _openHelper;

    @Inject
    public PersistenceManager(ApplicationOpenHelper openHelper)
    {
        _openHelper = openHelper;
    }

    /**
     * Saves folio in one transaction, replacing what was saved under its id.
     */
    public synchronized void saveFolio(final Folio folio) throws SQLException
    {
        // The callable reads these as final locals, and a getDao failure throws before any write
        // starts.
        final Dao<FolioRecord, String> folioDao = _openHelper.getDao(FolioRecord.class);
        final Dao<ArticleRecord, String> articleDao = _openHelper.getDao(ArticleRecord.class);
        final Dao<PartRecord, String> partDao = _openHelper.getDao(PartRecord.class);
        // If any step throws, ORMLite rolls the transaction back and the exception reaches the
        // caller, so the previously saved rows stay as they were.
        TransactionManager.callInTransaction(_openHelper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws SQLException
            {
                // createOrUpdate keys on the folio id, so saving the same folio twice updates its
                // one row instead of adding a second.
                folioDao.createOrUpdate(new FolioRecord(folio));
                // Old child rows go first, so articles or parts dropped since the last save do not
                // remain and the creates below start from nothing for this folio.
                deleteChildren(articleDao, folio.getId());
                deleteChildren(partDao, folio.getId());
                List<Article> articles = folio.getArticles();
                for (int i = 0; i < articles.size(); i++) {
                    // The loop index becomes the position column that children orders by, so the
                    // reading order survives the round trip: articles [A, B, C] are saved at
                    // positions 0, 1 and 2.
                    articleDao.create(new ArticleRecord(folio.getId(), i, articles.get(i)));
                }
                // Parts take their positions from the map's iteration order, which for the
                // LinkedHashMap built in Folio is the order they were passed in.
                int position = 0;
                for (FolioPart part : folio.getPartsMap().values()) {
                    partDao.create(new PartRecord(folio.getId(), position++, part));
                }
                return null;
            }
        });
    }

    /**
     * Every saved folio, as new objects.
     */
    public synchronized List<Folio> loadFolios() throws SQLException
    {
        Dao<ArticleRecord, String> articleDao = _openHelper.getDao(ArticleRecord.class);
        Dao<PartRecord, String> partDao = _openHelper.getDao(PartRecord.class);
        List<Folio> folios = new ArrayList<Folio>();
        for (FolioRecord record : _openHelper.<Dao<FolioRecord, String>, FolioRecord>getDao(FolioRecord.class)
                .queryForAll()) {
            // One key per folio, passed to the folio and all its children, so this same key
            // unlocks setInstalled and setViewable on each of them.
            ModificationKey key = new ModificationKey();
            Uri rootUri = Uri.parse(record._rootUri);
            List<Article> articles = new ArrayList<Article>();
            for (ArticleRecord row : children(articleDao, record._id)) {
                Article article = new Article(row._id, key, row._localStorageId, row._title, rootUri);
                // ContentImpl compares keys by identity, so only the key just created here is
                // accepted; any other key would throw.
                article.setInstalled(key, row._installed);
                article.setViewable(key, row._viewable);
                articles.add(article);
            }
            List<FolioPart> parts = new ArrayList<FolioPart>();
            for (PartRecord row : children(partDao, record._id)) {
                FolioPart part = new FolioPart(row._id, key, row._localStorageId);
                part.setInstalled(key, row._installed);
                part.setViewable(key, row._viewable);
                parts.add(part);
            }
            Folio folio = new Folio(record._id, key, record._localStorageId, record._title,
                    record._orientation, record._rightBinding, rootUri, articles, parts);
            folio.setInstalled(key, record._installed);
            folio.setViewable(key, record._viewable);
            // A folio never opened is saved as (-1, -1), so it loads back equal to
            // ScrollPosition.BEGINNING.
            folio.setScrollPosition(new ScrollPosition(record._focusIndex, record._pageIndex));
            folios.add(folio);
        }
        return folios;
    }

    /**
     * Deletes every row of the given child table whose folio_id equals folioId. SelectArg binds
     * the id as a parameter instead of writing it into the SQL text.
     */
    private static <T> void deleteChildren(Dao<T, String> dao, String folioId) throws SQLException
    {
        DeleteBuilder<T, String> delete = dao.deleteBuilder();
        delete.where().eq(FOLIO_ID, new SelectArg(folioId));
        delete.delete();
    }

    private static <T> List<T> children(Dao<T, String> dao, String folioId) throws SQLException
    {
        // Sorted by ascending position, so rows come back in the order saveFolio wrote them. A
        // folio id with no children yields an empty list.
        return dao.queryBuilder().orderBy(POSITION, true).where().eq(FOLIO_ID, new SelectArg(folioId)).query();
    }

    /** A saved folio. */
    @DatabaseTable(tableName = "folio")
    static final class FolioRecord
    {
        /**
         * The folio id is the primary key, so a second folio saved with the same id replaces the
         * first.
         */
        @DatabaseField(id = true, columnName = "id")
        String _id;
        @DatabaseField(columnName = "local_storage_id", canBeNull = false)
        String _localStorageId;
        @DatabaseField(columnName = "title")
        String _title;
        @DatabaseField(columnName = "orientation", canBeNull = false)
        SupportedOrientations _orientation;
        @DatabaseField(columnName = "right_binding")
        boolean _rightBinding;
        @DatabaseField(columnName = "root_uri", canBeNull = false)
        String _rootUri;
        @DatabaseField(columnName = "focus_index")
        int _focusIndex;
        @DatabaseField(columnName = "page_index")
        int _pageIndex;
        @DatabaseField(columnName = "installed")
        boolean _installed;
        @DatabaseField(columnName = "viewable")
        boolean _viewable;

        FolioRecord()
        {
        }

        FolioRecord(Folio folio)
        {
            _id = folio.getId();
            _localStorageId = folio.getLocalStorageId();
            _title = folio.getTitle();
            _orientation = folio.getOrientation();
            _rightBinding = folio.isRightBinding();
            _rootUri = folio.getRootUri().toString();
            ScrollPosition position = folio.getScrollPosition();
            _focusIndex = position.getFocusIndex();
            _pageIndex = position.getPageIndex();
            _installed = folio.isInstalled();
            _viewable = folio.isViewable();
        }
    }

    /** A saved article or part, at its position in its folio. */
    abstract static class ChildRecord
    {
        /**
         * The primary key is the local storage id, which ContentImpl keeps fixed once saved, not
         * the content id.
         */
        @DatabaseField(id = true, columnName = "local_storage_id")
        String _localStorageId;
        /**
         * Indexed because both deleteChildren and children filter on this column.
         */
        @DatabaseField(columnName = FOLIO_ID, canBeNull = false, index = true)
        String _folioId;
        @DatabaseField(columnName = POSITION)
        int _position;
        @DatabaseField(columnName = "id", canBeNull = false)
        String _id;
        @DatabaseField(columnName = "installed")
        boolean _installed;
        @DatabaseField(columnName = "viewable")
        boolean _viewable;

        ChildRecord()
        {
        }

        ChildRecord(String folioId, int position, ContentImpl content)
        {
            _localStorageId = content.getLocalStorageId();
            _folioId = folioId;
            _position = position;
            _id = content.getId();
            _installed = content.isInstalled();
            _viewable = content.isViewable();
        }
    }

    /** A saved article. */
    @DatabaseTable(tableName = "article")
    static final class ArticleRecord extends ChildRecord
    {
        @DatabaseField(columnName = "title")
        String _title;

        ArticleRecord()
        {
        }

        ArticleRecord(String folioId, int position, Article article)
        {
            super(folioId, position, article);
            _title = article.getTitle();
        }
    }

    /** A saved folio part. */
    @DatabaseTable(tableName = "folio_part")
    static final class PartRecord extends ChildRecord
    {
        PartRecord()
        {
        }

        PartRecord(String folioId, int position, FolioPart part)
        {
            super(folioId, position, part);
        }
    }
}
