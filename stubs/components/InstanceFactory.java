// Stand-in for components.InstanceFactory (Firebase components' instance factory): interface; only the called member.
package components;

public interface InstanceFactory {
    Object create(Container container);
}
