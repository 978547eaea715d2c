/*
 * Edits a ConfigMessage begun from its default instance; putEntry stores an entry under its key
 * after ensureMutable.
 */
package unnamed;

public final class ConfigEditor extends MessageBuilder3{

	public ConfigEditor(){
		super(ConfigMessage.defaultInstance());
	}

	public final void putEntry(String key, ConfigEntry value){
		ensureMutable();
		((ConfigMessage) instance).mutableEntries().put(key, value);
	}
}
