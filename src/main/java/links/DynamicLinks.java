package links;

// The public type under which the dynamic links component is registered.
public abstract class DynamicLinks {
}
