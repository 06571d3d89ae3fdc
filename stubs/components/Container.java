// Stand-in for components.Container (Firebase components' container): type only; no member of it is called.
package components;

public interface Container {
}
