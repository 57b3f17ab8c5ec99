/*
 * Parses folio and article manifests with an Android pull parser, with namespace processing turned
 * off. Each public method starts the document and checks its root element. It then walks the
 * root's direct children with nextTag, reads the ones it knows, and calls skipElement to step past
 * each child and all its nested content. Pull-parser and I/O errors become FolioReaderException,
 * and the input stream is closed in a finally block whether reading succeeds or not.
 */
package com.ixvafen.gspA.foliomodel.parser;

import android.net.Uri;
import android.util.Xml;

import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.FolioPart;
import com.ixvafen.gspA.utils.ModificationKey;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads folio manifests (Folio.xml) and article manifests (Article.xml). Both methods close the
 * stream they are given.
 */
@Singleton
public class FolioXmlReader
{
    /**
     * The reader keeps no fields, so one injected instance can serve every caller.
     */
    @Inject
    public FolioXmlReader()
    {
    }

    /**
     * Reads {@code <folio id title orientation bindingDirection>} with its {@code <article id title/>}
     * and {@code <section id/>} children into a new folio under root. The folio, its articles and
     * parts share a new key. An orientation other than portrait, landscape or both is kept as
     * NONE.
     */
    public Folio readTopLevelFolioXml(InputStream stream, Uri root) throws FolioReaderException
    {
        try {
            XmlPullParser parser = startDocument(stream, "folio");
            String id = requiredAttribute(parser, "id");
            String title = optionalAttribute(parser, "title");
            SupportedOrientations orientation = toOrientation(parser.getAttributeValue(null, "orientation"));
            // Only the exact value right gives true; a missing value or a different one such as
            // Right gives false.
            boolean rightBinding = "right".equals(parser.getAttributeValue(null, "bindingDirection"));

            // A single key object is passed to the folio and to every article and part it builds,
            // so all of them share it.
            ModificationKey key = new ModificationKey();
            List<Article> articles = new ArrayList<Article>();
            List<FolioPart> parts = new ArrayList<FolioPart>();
            // nextTag returns START_TAG for each child and END_TAG once the root closes, which
            // ends the loop. Non-whitespace text between children makes nextTag throw, and that
            // becomes a malformed-manifest error.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                if ("article".equals(parser.getName())) {
                    articles.add(new Article(requiredAttribute(parser, "id"), key, null,
                            optionalAttribute(parser, "title"), root));
                }
                else if ("section".equals(parser.getName())) {
                    parts.add(new FolioPart(requiredAttribute(parser, "id"), key, null));
                }
                // This runs for every child, known or not, so unknown elements and anything nested
                // inside them are stepped over unread.
                skipElement(parser);
            }
            // Articles and parts keep document order, and a folio element with no children yields
            // empty lists.
            return new Folio(id, key, null, title, orientation, rightBinding, root, articles, parts);
        } catch (XmlPullParserException e) {
            throw new FolioReaderException("Malformed folio manifest: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new FolioReaderException("Cannot read the folio manifest", e);
        } finally {
            close(stream);
        }
    }

    /**
     * Reads {@code <article><page src=".."/>...</article>} into the page sources, in order.
     */
    public List<String> readArticleXml(InputStream stream) throws FolioReaderException
    {
        try {
            XmlPullParser parser = startDocument(stream, "article");
            List<String> pages = new ArrayList<String>();
            // Only page children add a source; for example, <article><page src="a.jpg"/><x/><page
            // src="b.jpg"/></article> yields [a.jpg, b.jpg].
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                if ("page".equals(parser.getName())) {
                    pages.add(requiredAttribute(parser, "src"));
                }
                skipElement(parser);
            }
            return pages;
        } catch (XmlPullParserException e) {
            throw new FolioReaderException("Malformed article manifest: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new FolioReaderException("Cannot read the article manifest", e);
        } finally {
            close(stream);
        }
    }

    private static XmlPullParser startDocument(InputStream stream, String rootName)
            throws XmlPullParserException, IOException
    {
        // A null stream is reported as an IOException, which both callers turn into
        // FolioReaderException.
        if (stream == null) {
            throw new IOException("No manifest stream");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser work out the encoding from the XML declaration or the
        // content itself.
        parser.setInput(stream, null);
        // nextTag skips the declaration and any leading whitespace to reach the first tag, and
        // require then fails unless that tag is a start tag named rootName.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, rootName);
        return parser;
    }

    /** Moves past the end of the element whose start tag the parser is on. */
    private static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        // Depth starts at 1 for the element already open. For <a><b/></a> it goes to 2 at b, back
        // to 1 at the end of b, and to 0 at the end of a, leaving the parser on a's end tag.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            }
            else if (event == XmlPullParser.END_TAG) {
                depth--;
            }
            else if (event == XmlPullParser.END_DOCUMENT) {
                // Reaching the end of the document before depth returns to 0 means the element was
                // never closed.
                throw new XmlPullParserException("Unexpected end of document", parser, null);
            }
        }
    }

    private static String requiredAttribute(XmlPullParser parser, String name) throws XmlPullParserException
    {
        String value = parser.getAttributeValue(null, name);
        // An empty value counts as missing, so a page with src="" is rejected just like one with
        // no src.
        if (value == null || value.isEmpty()) {
            throw new XmlPullParserException("<" + parser.getName() + "> has no " + name, parser, null);
        }
        return value;
    }

    private static String optionalAttribute(XmlPullParser parser, String name)
    {
        String value = parser.getAttributeValue(null, name);
        // An absent optional attribute becomes an empty string, so folio and article titles read
        // here are never null.
        return value != null ? value : "";
    }

    /**
     * Matching is exact and case-sensitive, so Portrait or a missing attribute both give NONE.
     */
    private static SupportedOrientations toOrientation(String value)
    {
        if ("portrait".equals(value)) {
            return SupportedOrientations.PORTRAIT_ONLY;
        }
        if ("landscape".equals(value)) {
            return SupportedOrientations.LANDSCAPE_ONLY;
        }
        if ("both".equals(value)) {
            return SupportedOrientations.BOTH;
        }
        return SupportedOrientations.NONE;
    }

    private static void close(InputStream stream)
    {
        // Close failures are swallowed so they cannot replace the result being returned or an
        // exception already being thrown.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
            // Nothing more is read from it.
        }
    }
}
