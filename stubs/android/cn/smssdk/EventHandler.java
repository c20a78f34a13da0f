// Stand-in for the Mob SMSSDK's EventHandler: the answer to an SMSSDK request.
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
