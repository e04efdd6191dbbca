package lorviDex.control;

public abstract class Action {
}
