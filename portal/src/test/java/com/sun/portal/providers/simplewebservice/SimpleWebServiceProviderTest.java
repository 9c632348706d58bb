package com.sun.portal.providers.simplewebservice;

import static org.junit.Assert.assertTrue;

import com.sun.portal.test.PortalServer;

import org.junit.Test;

/** The simple web-service channels of the display profile, calling the quote service stand-in. */
public class SimpleWebServiceProviderTest {

    /** RPC/encoded: the form has the operation's input; sent back, the channel shows the result. */
    @Test
    public void callsAnRpcEncodedOperation() throws Exception {
        String form = PortalServer.get("/dt?provider=LastTradePrice").body;
        assertTrue(form, form.contains("tickerSymbol (String) <input type=\"text\" name=\"LastTradePrice.tickerSymbol\""));
        String page = PortalServer.get("/dt?provider=LastTradePrice&LastTradePrice.tickerSymbol=ACME"
                                       + "&LastTradePrice.invoke=getLastTradePrice").body;
        assertTrue(page, page.contains("<li>result: 12.5</li>"));
    }

    /** Document/literal: the input element's member is a field; the result a complex value. */
    @Test
    public void callsADocumentLiteralOperation() throws Exception {
        String page = PortalServer.get("/dt?provider=StockQuote&StockQuote.symbol.symbol=globex"
                                       + "&StockQuote.invoke=getQuote").body;
        assertTrue(page, page.contains("name=\"StockQuote.symbol.symbol\" value=\"globex\""));
        assertTrue(page, page.contains("<li>price: 48.75</li><li>currency: EUR</li>"));
    }

    /** A service nobody answers at is reported, as is a fault of the service. */
    @Test
    public void reportsAnUnreachableEndpointAndAFault() throws Exception {
        String page = PortalServer.get("/dt?provider=UnreachableQuote&UnreachableQuote.tickerSymbol=ACME"
                                       + "&UnreachableQuote.invoke=getLastTradePrice").body;
        assertTrue(page, page.contains("The web service could not be called:"));
        page = PortalServer.get("/dt?provider=LastTradePrice&LastTradePrice.tickerSymbol=NONE"
                                + "&LastTradePrice.invoke=getLastTradePrice").body;
        assertTrue(page, page.contains("The web service could not be called:")
                   && page.contains("no quote for NONE"));
    }

    /** An operation the WSDL does not have is an invalid WSDL for the channel. */
    @Test(expected = WebServiceDescriptorException.class)
    public void refusesAnOperationTheWsdlLacks() throws Exception {
        WebServiceDescriptorFactory.getFactory().getWebServiceDescriptor(
            PortalServer.url("/sws/quote?wsdl"), "getDividend", -1);
    }
}
