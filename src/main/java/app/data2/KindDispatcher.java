/*
 * Dispatches a TeamState callback by a fixed kind code, serving as both a ListenerEvent and a
 * FinishedEvent. The kind is set once in the constructor, and invoke reads it to pick a switch
 * branch. Every branch, the default included, only calls getClass on the cast argument. So the
 * observable effect of either callback is the cast to TeamState, which throws ClassCastException
 * for another type; invoke also throws NullPointerException for null.
 */
package app.data2;

import app.events.EventFlags;
import app.events.FinishedEvent;
import app.events.ListenerEvent;

public final class KindDispatcher implements ListenerEvent, FinishedEvent {
    /**
     * Branch selector for invoke, fixed at construction. Values with no case of their own, such as
     * 5 or 29, take the default branch, which acts the same as the others.
     */
    public final int kind;

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFinished(Object manager, EventFlags videoChatsList) {
        // Only the cast runs here: a manager of another type throws ClassCastException, while null
        // passes the cast and is discarded. videoChatsList is never read.
        TeamState teM = (TeamState) manager;
    }

    @Override
    public void invoke(Object event) {
        TeamState teM = (TeamState) event;
        switch (kind) {
            case 0:
                // getClass dereferences teM, so a null event throws NullPointerException here and
                // in every other branch.
                teM.getClass();
                break;
            case 1:
                teM.getClass();
                break;
            case 2:
                teM.getClass();
                break;
            case 3:
                teM.getClass();
                break;
            case 4:
                teM.getClass();
                break;
            case 6:
                teM.getClass();
                break;
            case 7:
                teM.getClass();
                break;
            case 8:
                teM.getClass();
                break;
            case 9:
                teM.getClass();
                break;
            case 10:
                teM.getClass();
                break;
            case 11:
                teM.getClass();
                break;
            case 12:
                teM.getClass();
                break;
            case 13:
                teM.getClass();
                break;
            case 14:
                teM.getClass();
                break;
            case 15:
                teM.getClass();
                break;
            case 16:
                teM.getClass();
                break;
            case 17:
                teM.getClass();
                break;
            case 18:
                teM.getClass();
                break;
            case 19:
                teM.getClass();
                break;
            case 20:
                teM.getClass();
                break;
            case 21:
                teM.getClass();
                break;
            case 22:
                teM.getClass();
                break;
            case 23:
                teM.getClass();
                break;
            case 24:
                teM.getClass();
                break;
            case 25:
                teM.getClass();
                break;
            case 26:
                teM.getClass();
                break;
            case 27:
                teM.getClass();
                break;
            case 28:
                teM.getClass();
                break;
            default:
                teM.getClass();
                break;
        }
    }

}
