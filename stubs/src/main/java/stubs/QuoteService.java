// Stands in for a web service on the net that the simple web-service channel calls: a stock
// quote SOAP service with an RPC/encoded operation (getLastTradePrice: tickerSymbol -> float)
// and a document/literal one (getQuote: symbol -> Quote {symbol, price, currency}), answered
// from the class-path data file stubs/quotes.properties. GET ?wsdl gives its WSDL
// (stubs/quote.wsdl) with the address of the request; an unknown symbol or operation gets a
// SOAP fault.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class QuoteService extends HttpServlet {

    private static final String NS = "urn:quote";
    private static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
        + "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\""
        + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><env:Body>%s</env:Body></env:Envelope>";

    private final Properties quotes = new Properties();

    public void init() throws ServletException {
        try (InputStream in = getClass().getResourceAsStream("quotes.properties")) {
            quotes.load(in);
        } catch (IOException e) {
            throw new ServletException(e);
        }
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (req.getParameter("wsdl") == null && !"wsdl".equalsIgnoreCase(req.getQueryString())) {
            res.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "POST a SOAP request, or GET ?wsdl");
            return;
        }
        String wsdl;
        try (InputStream in = getClass().getResourceAsStream("quote.wsdl")) {
            wsdl = new String(in.readAllBytes(), "UTF-8");
        }
        res.setContentType("text/xml; charset=UTF-8");
        res.getWriter().write(wsdl.replace("ADDRESS", req.getRequestURL().toString()));
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String body;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            // SOAP 1.1 lets an envelope carry a Header before the Body, but this takes the
            // envelope's first child element as the body. A request with a Header is therefore
            // read as if its first header entry were the call, and it gets a fault.
            Element call = firstElement(firstElement(f.newDocumentBuilder().parse(req.getInputStream())
                .getDocumentElement()));
            String op = call == null ? null : call.getLocalName();
            if ("getLastTradePrice".equals(op)) {
                String[] quote = quote(text(call, "tickerSymbol"));
                body = "<ns0:getLastTradePriceResponse xmlns:ns0=\"" + NS + "\""
                    + " env:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                    + "<result xsi:type=\"xsd:float\">" + quote[0] + "</result></ns0:getLastTradePriceResponse>";
            } else if ("getQuote".equals(op) && NS.equals(call.getNamespaceURI())) {
                String symbol = text(call, "symbol");
                String[] quote = quote(symbol);
                body = "<getQuoteResponse xmlns=\"" + NS + "\"><quote><symbol>" + escape(symbol)
                    + "</symbol><price>" + quote[0] + "</price><currency>" + quote[1]
                    + "</currency></quote></getQuoteResponse>";
            } else {
                throw new IllegalArgumentException("no operation " + op);
            }
        } catch (Exception e) {
            res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            body = "<env:Fault><faultcode>env:Client</faultcode><faultstring>"
                + escape(String.valueOf(e.getMessage())) + "</faultstring></env:Fault>";
        }
        res.setContentType("text/xml; charset=UTF-8");
        res.getWriter().write(String.format(ENVELOPE, body));
    }

    /** Price and currency of the symbol. */
    private String[] quote(String symbol) {
        String quote = symbol == null ? null : quotes.getProperty(symbol.trim().toUpperCase());
        if (quote == null) {
            throw new IllegalArgumentException("no quote for " + symbol);
        }
        return quote.trim().split("\\s+");
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    /** The text of the child element of that local name; null when there is none. */
    private static String text(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
