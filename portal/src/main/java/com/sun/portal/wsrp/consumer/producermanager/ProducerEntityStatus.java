package com.sun.portal.wsrp.consumer.producermanager;

/**
 * The state of a producer the consumer knows: OK (in use), DISABLED (by its administrator) or
 * BAD_REGISTRATION (the producer refused the consumer's registration).
 */
public class ProducerEntityStatus {

    public static final ProducerEntityStatus OK = new ProducerEntityStatus("OK");
    public static final ProducerEntityStatus DISABLED = new ProducerEntityStatus("DISABLED");
    public static final ProducerEntityStatus BAD_REGISTRATION =
        new ProducerEntityStatus("BAD_REGISTRATION");

    private static final ProducerEntityStatus[] ALL = {OK, DISABLED, BAD_REGISTRATION};

    private String name;

    private ProducerEntityStatus(String name) {
        this.name = name;
    }

    /** The status of that name, in any case; null for another name. */
    public static ProducerEntityStatus getProducerEntityStatus(String name) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].name.equalsIgnoreCase(name)) {
                return ALL[i];
            }
        }
        return null;
    }

    public String toString() {
        return name;
    }
}
