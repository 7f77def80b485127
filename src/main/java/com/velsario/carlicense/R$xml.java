/*
 * Holds int ids of the app's compiled XML resources, which Android's Resources.getXml opens as an
 * XmlResourceParser.
 */
package com.velsario.carlicense;

public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int imagepicker_path = 2132017156;
    public static final int network_security_config = 2132017157;
    public static final int provider_paths = 2132017159;
}
