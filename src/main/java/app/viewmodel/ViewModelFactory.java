/*
 * Extends the package-private FactoryMarker without adding any members.
 */
package app.viewmodel;

public interface ViewModelFactory extends FactoryMarker {

}
