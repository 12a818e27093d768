/*
 * Suspension state for GameAnalysisViewModel.onAnalysisResult. The fields hold the resume value,
 * the step label and the locals that method needs once it resumes.
 */
package analysis;

import com.selterex.domain.model.game.GameAnalysis;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalysisContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GameAnalysisViewModel owner;
   /**
    * The stage and analysis are saved here across a suspension so the re-entered method can pick
    * them up again.
    */
   public AppUpdateRepository stage;
   public GameAnalysis analysis;

   public AnalysisContinuation(GameAnalysisViewModel owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters with the saved analysis, so whatever was stored in the field before suspending
      // is what the method sees.
      return this.owner.onAnalysisResult(this.analysis, this);
   }
}
