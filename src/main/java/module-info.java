/**
 * Exports and opens the config package; readers also get gears transitively.
 */
module com.e1c.chassis.config {
	requires com.e1c.g5i18n;
	
	requires transitive com.e1c.chassis.gears;
	
	requires org.slf4j;
	
	exports com.e1c.chassis.config;
	opens com.e1c.chassis.config;
}
