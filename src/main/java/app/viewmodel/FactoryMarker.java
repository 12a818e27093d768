/*
 * A package-private empty interface used as the lookup type in ScopedViewModelFactory.create.
 */
package app.viewmodel;

interface FactoryMarker {}
