package com.ixvafen.gspA.library.operation;

import android.content.ContentResolver;
import android.net.Uri;

import com.ixvafen.gspA.foliomodel.parser.FolioXmlReader;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the page list of every article of a folio that is not parsed yet, the focused article
 * first and then the others in reading order, stopping when cancelled. Each article's pages come
 * from its Article.xml and are Uris under the article's root. The first article whose manifest is
 * missing or bad ends the parse with that throwable.
 */
public class FolioParse extends Operation<FolioParse.Progress>
{
    /**
     * How many of the folio's articles are parsed.
     */
    public static final class Progress
    {
        private final int _parsedCount;
        private final int _articleCount;

        Progress(int parsedCount, int articleCount)
        {
            _parsedCount = parsedCount;
            _articleCount = articleCount;
        }

        public int getParsedCount()
        {
            return _parsedCount;
        }

        public int getArticleCount()
        {
            return _articleCount;
        }
    }

    private static final String ARTICLE_MANIFEST = "Article.xml";

    private final Folio _folio;
    private final int _focusedIndex;
    private final ContentResolver _contentResolver;
    private final FolioXmlReader _folioXmlReader;

    FolioParse(Folio folio, int focusedIndex, ContentResolver contentResolver, FolioXmlReader folioXmlReader)
    {
        _folio = folio;
        _focusedIndex = focusedIndex;
        _contentResolver = contentResolver;
        _folioXmlReader = folioXmlReader;
    }

    public String getFolioId()
    {
        return _folio.getId();
    }

    @Override
    protected void work() throws Exception
    {
        List<Article> articles = _folio.getArticles();
        List<Article> order = new ArrayList<Article>(articles);
        if (_focusedIndex >= 0 && _focusedIndex < articles.size()) {
            order.remove(_focusedIndex);
            order.add(0, articles.get(_focusedIndex));
        }
        int parsedCount = 0;
        for (Article article : articles) {
            if (article.isParsed()) {
                parsedCount++;
            }
        }
        setProgress(new Progress(parsedCount, articles.size()));

        for (Article article : order) {
            if (isCancelled()) {
                return;
            }
            if (article.isParsed()) {
                continue;
            }
            Uri articleRoot = article.getRootUri();
            InputStream stream = _contentResolver.openInputStream(Uri.withAppendedPath(articleRoot, ARTICLE_MANIFEST));
            List<Uri> pages = new ArrayList<Uri>();
            for (String source : _folioXmlReader.readArticleXml(stream)) {
                pages.add(Uri.withAppendedPath(articleRoot, source));
            }
            article.setPages(pages);
            setProgress(new Progress(++parsedCount, articles.size()));
        }
    }
}
