package alvovan.kids.learning.games;

// Empty class used only to trigger data binding generation
public class DataBindingTriggerClass {
}
