package app.heartbeat;

import java.util.List;

/**
 * The dates on which heartbeats were recorded under one user agent.
 */
public final class HeartBeatRecord {
   private final String agent;
   private final List<String> dates;

   HeartBeatRecord(String agent, List<String> dates) {
      this.agent = agent;
      this.dates = dates;
   }

   public String getAgent() {
      return agent;
   }

   public List<String> getDates() {
      return dates;
   }
}
