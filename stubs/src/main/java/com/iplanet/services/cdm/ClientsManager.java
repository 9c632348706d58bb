/*
 * Stand-in for the identity server's client SDK: looks up client types (see Client).
 */
package com.iplanet.services.cdm;

public class ClientsManager {

    public static Client getInstance(String clientType) throws ClientException {
        return Client.getInstance(clientType);
    }
}
